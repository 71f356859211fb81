/*
 * Maps the ordinal of each HttpInformation.Status constant to a small case number, so that a
 * switch can branch on plain ints. The static initializer fills all five arrays once, when the
 * class loads.
 */
package github.leavesc.monitor.db;

/**
 * Ordinal lookup tables used when switching on {@link HttpInformation.Status}.
 */
public final class StatusSwitchMap {
  /**
   * Each array is sized to the enum's length, so every ordinal is a valid index. Any constant left
   * unassigned keeps 0.
   */
  public static final int[] STATUSES = new int[HttpInformation.Status.values().length];
  public static final int[] STATUSES_2;
  public static final int[] STATUSES_3;
  public static final int[] STATUSES_4;
  public static final int[] STATUSES_5;

  static {
    HttpInformation.Status failed = HttpInformation.Status.Failed;
    STATUSES[failed.ordinal()] = 1;
    HttpInformation.Status requested = HttpInformation.Status.Requested;
    STATUSES[requested.ordinal()] = 2;
    STATUSES_2 = new int[HttpInformation.Status.values().length];
    STATUSES_2[failed.ordinal()] = 1;
    STATUSES_2[requested.ordinal()] = 2;
    // The first two tables number Failed=1 and Requested=2, leaving Complete at 0. This table and
    // the next two use Requested=1, Complete=2 and Failed=3.
    STATUSES_3 = new int[HttpInformation.Status.values().length];
    STATUSES_3[requested.ordinal()] = 1;
    HttpInformation.Status complete = HttpInformation.Status.Complete;
    STATUSES_3[complete.ordinal()] = 2;
    STATUSES_3[failed.ordinal()] = 3;
    STATUSES_4 = new int[HttpInformation.Status.values().length];
    STATUSES_4[requested.ordinal()] = 1;
    STATUSES_4[complete.ordinal()] = 2;
    STATUSES_4[failed.ordinal()] = 3;
    STATUSES_5 = new int[HttpInformation.Status.values().length];
    STATUSES_5[requested.ordinal()] = 1;
    STATUSES_5[complete.ordinal()] = 2;
    STATUSES_5[failed.ordinal()] = 3;
  }
}
