/*
 * Shows a dialog that cannot be cancelled, built from a layout with a title, content text and two
 * buttons, and passes button taps to a DialogListener. Both constructors run initView, so the text
 * setters work right after construction. The dialog never dismisses itself on a tap and leaves
 * that to the listener.
 */
package oms.mmc.permissionsutil.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.permissionsutil.R;
import oms.mmc.permissionsutil.util.ScreenUtils;

public class PermissionDeniedDialog extends Dialog {
  private View rootView;
  /**
   * Null until setListener is called; taps made while it is null do nothing.
   */
  private DialogListener listener;

  public interface DialogListener {
     void onPositiveClick();

     void onNegativeClick();
  }

  public void setListener(DialogListener listener) {
    this.listener = listener;
  }

  public PermissionDeniedDialog(Context context) {
    super(context);
    initView(context);
  }

  public PermissionDeniedDialog(Context context, int themeResId) {
    super(context, themeResId);
    initView(context);
  }

  private void initView(Context context) {
    rootView = View.inflate(context, R.layout.view_permission_denied_dialog,null);
    setContentView(rootView);

    rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onPositiveClick();
        }
      }
    });

    rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onNegativeClick();
        }
      }
    });

    // Makes the window 15dp, converted by ScreenUtils.dp2px, narrower than the screen width, which
    // leaves a margin around the dialog.
    float width = ScreenUtils.getScreenWidth(getContext());
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = (int) (width - ScreenUtils.dp2px(getContext(), 15f));
    getWindow().setAttributes(layoutParams);
    // Back presses and outside touches cannot close it, so it goes away only when a listener calls
    // dismiss.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public void setTitle(String title){
    ((TextView)rootView.findViewById(R.id.title)).setText(title);
  }

  public void setOkText(String text){
    ((Button)rootView.findViewById(R.id.btn_ok)).setText(text);
  }

  public void setContentText(String text){
    ((TextView)rootView.findViewById(R.id.content)).setText(text);
  }

  /**
   * Keeps any spans in the text, such as the coloured permission names built by
   * BasePermissionHandler.
   */
  public void setContentText(CharSequence text){
    ((TextView)rootView.findViewById(R.id.content)).setText(text);
  }

  public void setCancelText(String text){
    ((Button)rootView.findViewById(R.id.btn_cancel)).setText(text);
  }
}
