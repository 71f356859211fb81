package github.leavesc.monitor.db;

/**
 * Ordinal lookup tables used when switching on {@link HttpInformation.Status}.
 */
public final class StatusSwitchMap {
  /**
   * Indexed by Status ordinal, so each array is sized to values().length; any constant not
   * assigned below keeps 0, which falls through to the default branch of the switch that reads it.
   */
  public static final int[] $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status = new int[HttpInformation.Status.values().length];
  public static final int[] $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$;
  public static final int[] $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$;
  public static final int[] $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$;
  public static final int[] $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$$;

  static {
    // Ordinals are read at class initialization, so reordering or adding Status constants stays
    // consistent without editing these indices.
    HttpInformation.Status failed = HttpInformation.Status.Failed;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status[failed.ordinal()] = 1;
    HttpInformation.Status requested = HttpInformation.Status.Requested;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status[requested.ordinal()] = 2;
    // This table repeats the first one: Failed maps to 1 and Requested to 2, leaving Complete at
    // 0.
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$ = new int[HttpInformation.Status.values().length];
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$[failed.ordinal()] = 1;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$[requested.ordinal()] = 2;
    // This table and the two after it cover all three states: Requested 1, Complete 2, Failed 3.
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$ = new int[HttpInformation.Status.values().length];
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$[requested.ordinal()] = 1;
    HttpInformation.Status complete = HttpInformation.Status.Complete;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$[complete.ordinal()] = 2;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$[failed.ordinal()] = 3;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$ = new int[HttpInformation.Status.values().length];
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$[requested.ordinal()] = 1;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$[complete.ordinal()] = 2;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$[failed.ordinal()] = 3;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$$ = new int[HttpInformation.Status.values().length];
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$$[requested.ordinal()] = 1;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$$[complete.ordinal()] = 2;
    $SwitchMap$github$leavesc$monitor$db$HttpInformation$Status$$$$[failed.ordinal()] = 3;
  }
}
