/*
 * Static helpers for Android UI code. Most view setters return without effect on a null view, so
 * callers can pass in the results of lookups that may fail. The lookup helpers return null for a
 * null root, activity or manager, and cast what they find to the caller's type. The combined
 * helpers chain a lookup with one of those null-tolerant setters. Keyboard helpers go through the
 * system input method service, and the dp/px converters scale by display density and round.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ViewUtils {

    public static void showKeyboard(final Context context, final View view) {
        // Neither context nor view is null-checked here, so both must be non-null.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Shows the soft keyboard for the given view; calling it while the keyboard is open
        // leaves it shown.
        inputMethodManager.showSoftInput(view, 0);
    }

    public static void setHtmlText(TextView textView, String text) {
        // Null or empty text clears the view; textView itself must be non-null.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            // Text holding both '<' and '>' anywhere is parsed as HTML and made to follow tapped
            // links. For example, "a < b > c" also takes this path even though it is not markup.
            if (text.contains("<") && text.contains(">")) {
                textView.setText(Html.fromHtml(text));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setText(text);
            }
        }
    }

    public static void setTextIfNotNull(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setTextRes(TextView textView, Integer s) {
        if (textView != null && s != null) {
            // The Integer is unboxed to int, so this picks the string-resource overload of setText
            // rather than the CharSequence one.
            textView.setText(s);
        }
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setInvisible(View view, boolean invisible) {
        if (view == null) {
            return;
        }

        // Visibility is set only when it differs; passing false makes the view VISIBLE whether it
        // was INVISIBLE or GONE.
        int visibility = view.getVisibility();
        if (invisible) {
            if (visibility != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            if (visibility != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
    public static void setGone(View view, boolean gone) {
        if (view == null) {
            return;
        }

        // Passing false makes the view VISIBLE even if it was INVISIBLE.
        int visibility = view.getVisibility();
        if (gone) {
            if (visibility != View.GONE) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (visibility != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 1.5 gives 15.5, which truncates to 15.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px 转换 dp
     */
    public static int pxToDp(Context context, float px) {
        float densityDpi = context.getResources().getDisplayMetrics().density;
        // For example, 45px at density 2 gives 22.5 + 0.5 = 23.0, which truncates to 23dp.
        return (int) (px / densityDpi + 0.5f);
    }

    public static <T extends View> T findViewOnClick(View root, @IdRes Integer viewId, View.OnClickListener onClickListener) {
        // A failed lookup yields null, which setOnClick skips, so the caller receives null.
        T view = findView(root, viewId);
        setOnClick(view, onClickListener);
        return view;
    }

    public static <T extends View> T findActivityViewOnClick(Activity activity, @IdRes Integer viewId, View.OnClickListener onClickListener) {
        T view = findActivityView(activity, viewId);
        setOnClick(view, onClickListener);
        return view;
    }

    public static <T extends View> T findView(View root, @IdRes Integer viewId) {
        if (root == null) {
            return null;
        } else {
            // viewId is unboxed, so a null id throws NullPointerException.
            return root.findViewById(viewId);
        }
    }

    public static <T extends View> T findActivityView(Activity activity, @IdRes Integer viewId) {
        if (activity == null) {
            return null;
        } else {
            return activity.findViewById(viewId);
        }
    }

    public static <T extends TextView> T findTextViewWithText(View root, @IdRes Integer viewId, String text) {
        View view = findView(root, viewId);
        // Null comes back when root is null, the id is not found, or the view is not a TextView.
        if (!(view instanceof TextView)) {
            return null;
        }
        T t = (T) view;
        t.setText(text);
        return t;
    }

    public static <T extends Fragment> T findFragmentByTag(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return null;
        }

        // The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller
        // assigns the result.
        return (T) fragmentManager.findFragmentByTag(tag);
    }

    public static <T extends Fragment> T findFragmentById(FragmentManager fragmentManager, @IdRes Integer id) {
        if (fragmentManager == null) {
            return null;
        }

        // The Integer id is unboxed; a null id throws NullPointerException.
        return (T) fragmentManager.findFragmentById(id);
    }
}
