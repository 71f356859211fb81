/*
 * A six-digit code entry. A nearly invisible EditText receives the typing, and a horizontal
 * RecyclerView draws one cell per digit. After every text change, the watcher rebuilds the cell
 * strings from the typed text and refreshes the list. It also turns the cursor and long-press on
 * only while the text is empty. Once the text reaches six characters, it reports it to the
 * completion listener. The constructor must call initView before setupInput, because setupInput
 * uses the recyclerView and editText found there.
 */
package com.lanvovo.dashi.login.gmlogin.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.lang.reflect.Field;

import me.drakeet.multitype.Items;

import oms.mmc.permissionsutil.PermissionChecker.DensityUtils;

public class VerCodeInputView extends FrameLayout {
    /**
     * Name of the TextView field set by reflection to swap the cursor drawable.
     */
    private static final String CURSOR_DRAWABLE_FIELD = "mCursorDrawableRes";
    private RecyclerView recyclerView;

    private RAdapter adapter;

    private Items items;

    private EditText editText;

    public OnCompleteListener completeListener;

    /**
     * Number of digit cells and the maximum text length; set to 6 in setupInput.
     */
    private int inputCount;

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setupInput();
    }


    private void setupInput() {
        inputCount = 6;

        // The argument is only the initial capacity; the loop below adds the six empty strings.
        // afterTextChanged reuses items.size(), so the cell count is fixed here.
        items = new Items(6);

        for (int i = 0; i < inputCount; i++) {
            items.add("");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RAdapter(items);
        adapter.register(String.class, new DigitAdapter(inputCount));
        recyclerView.setAdapter(adapter);

        // A near-zero text size hides the typed characters, leaving the cells to display them.
        editText.setTextSize(0.01f);

        //设置光标
        try {
            // If the field cannot be found or set, the exception is printed and the EditText keeps
            // its default cursor.
            Field f = TextView.class.getDeclaredField(CURSOR_DRAWABLE_FIELD);
            f.setAccessible(true);
            f.set(editText, R.drawable.login_edit_cursor_bg_transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Caps the text at inputCount characters, so the cells never receive more characters than
        // exist.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputCount)});
        editText.addTextChangedListener(textWatcher);
        disableDoubleTap();
    }

    private void disableDoubleTap() {
        GestureDetector gesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Binds one digit cell per string. count is the total number of cells, so the last cell can be
     * told apart.
     */
    private static class DigitAdapter extends RItemViewBinder<String, RViewHolder> {
        private int count;

        DigitAdapter(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RViewHolder(inflater.inflate(R.layout.login_edit_input_number_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull String s) {
            int position = holder.getAdapterPosition();
            holder.setText(R.id.login_edit_input_number_item_number, s);
            View inputLine = holder.findView(R.id.login_edit_input_number_item_line);
            // Cell 0 always gets the active line, marking where typing starts; other cells get it
            // only when filled. For example, with "12" typed, cells 0 and 1 are active and cells 2
            // to 5 are disabled.
            if (position > 0) {
                if (!TextUtils.isEmpty(s)) {
                    inputLine.setBackgroundResource(R.drawable.login_edit_number_line);
                } else {
                    inputLine.setBackgroundResource(R.drawable.login_edit_number_disable_line);
                }
            } else {
                inputLine.setBackgroundResource(R.drawable.login_edit_number_line);
            }
            // Adds 25dp right spacing after every cell except the last.
            if (position < count - 1) {
                holder.itemView.setPadding(0, 0, DensityUtils.dp(holder.itemView.getContext(), 25.0f), 0);
            }
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.login_edit_input_number_layout, this);
        recyclerView = view.findViewById(R.id.login_edit_input_number_rv);
        editText = view.findViewById(R.id.login_edit_input_number_et);
    }

    public String getCode() {
        // Returns an empty string when the EditText has no text object.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public int getInputNumber() {
        return inputCount;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = editText.getText() == null ? "" : editText.getText().toString();
            int textLength = value.length();
            // The cursor and long-press are available only while nothing is typed; any text hides
            // the cursor and turns long-press off.
            if (textLength > 0) {
                editText.setLongClickable(false);
                editText.setCursorVisible(false);
            } else {
                editText.setLongClickable(true);
                editText.setCursorVisible(true);
            }
            // Fires on each change that leaves at least inputCount characters, before the cells
            // are refreshed.
            if (completeListener != null && value.length() >= inputCount) {
                completeListener.onComplete(value);
            }
            // Rebuilds each cell from the typed text. For example, "123" becomes "1", "2", "3",
            // "", "", "". The size is read before clear(), so the cell count stays the same.
            int size = items.size();
            items.clear();
            for (int i = 0; i < size; i++) {
                String item;
                if (i < value.length()) {
                    item = String.valueOf(value.charAt(i));
                } else {
                    item = "";
                }
                items.add(item);
            }
            // Rebinds every cell, so both the digits and the line backgrounds follow the new text.
            adapter.notifyDataSetChanged();
        }
    };
}
