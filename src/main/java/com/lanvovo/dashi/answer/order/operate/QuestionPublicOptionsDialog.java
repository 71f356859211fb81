/*
 * Dialog fragment that lists the question visibility options, lets the user tick one row and
 * reports that option when the user confirms. The options are loaded into one list when the
 * fragment is constructed. The list adapter and its row binder share that same list, so a row
 * click and selectOptionById both change the objects the rows display. A caller sets the starting
 * choice and the listener through selectOptionById. The confirm button then hands
 * options.get(selectedIndex) to that listener and closes the dialog.
 */
package com.lanvovo.dashi.answer.order.operate;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class QuestionPublicOptionsDialog extends AppCompatDialogFragment {
    /**
     * Shared by reference with RAdapter and OptionAdapter, so it must be filled by adding items
     * and never reassigned.
     */
    private ArrayList<QuestionPublicOption> options = new ArrayList<>();
    private OnOptionSelectedListener listener;

    /**
     * Index into options that confirm reports; it stays 0, the public option, unless a row click
     * or selectOptionById changes it.
     */
    private int selectedIndex = 0;
    private RecyclerView recyclerView;
    private TextView confirmView;
    /**
     * Keeps onStart from resizing the window again each time the fragment restarts.
     */
    private boolean sizeApplied = false;

    /**
     * Subscribes as soon as the fragment is created, so options may already be filled when
     * selectOptionById runs before the dialog is shown.
     */
    public QuestionPublicOptionsDialog() {
        new PublicOptionRepository().getOptions()
                .compose(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new Consumer<List<QuestionPublicOption>>() {
                    @Override
                    public void accept(List<QuestionPublicOption> publicOptions) throws Exception {
                        options.addAll(publicOptions);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.answer_ask_question_public_dialog_view, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size the dialog to 95% of the screen width, only the first time it is shown
        if (!sizeApplied) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is 95% of the display, truncated, so a 1080 px wide screen gives 1026 px; the
            // height wraps the content.
            getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.95),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            sizeApplied = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initListeners();
    }

    private void initListeners() {
        setupRecyclerView();

        // Without a listener the click does nothing and the dialog stays open.
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                // Needs options to be non-empty and selectedIndex to be in range, or get throws.
                QuestionPublicOption option = options.get(selectedIndex);
                // The second argument is the option's enabled flag, so confirming the public
                // option reports true and the private one reports false.
                listener.onOptionChecked(option, option.isEnabled());
                dismiss();
            }
        });
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.choose_list);
        confirmView = (TextView) view.findViewById(R.id.confirm);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters receive the same list, so selection flags set in the row click handler are
        // what the next bind reads.
        MultiTypeAdapter adapter = new RAdapter(options);
        adapter.register(QuestionPublicOption.class, new OptionAdapter(options));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 10, R.color.oms_mmc_white));
    }

    /**
     * Marks every option whose id matches as selected and every other option as unselected.
     * selectedIndex takes the last match. If nothing matches, every row is unselected but
     * selectedIndex falls back to 0, so confirm still reports the first option.
     */
    public void selectOptionById(int id, OnOptionSelectedListener listener) {
        int index = 0;
        for (int i = 0; i < options.size(); i++) {
            QuestionPublicOption option = options.get(i);
            if (option.getId() == id) {
                option.setSelected(true);
                index = i;
            } else {
                option.setSelected(false);
            }
        }
        selectedIndex = index;
        this.listener = listener;
    }

    /**
     * Row binder that shows one option per row and keeps the selection single on click, using the
     * dialog's own options list.
     */
    class OptionAdapter extends RItemViewBinder<QuestionPublicOption, OptionAdapter.OptionViewHolder> {
        private ArrayList<QuestionPublicOption> options;

        public OptionAdapter(ArrayList<QuestionPublicOption> options) {
            this.options = options;
        }

        @NonNull
        @Override
        protected OptionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new OptionViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_question_public_option_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull OptionViewHolder holder, @NonNull QuestionPublicOption item) {
            holder.titleView.setText(item.getTitle());
            holder.descView.setText(item.getDesc());
            // A click selects only the clicked position and clears every other row. It stores that
            // position for confirm, then rebinds all rows so each checkbox background matches its
            // flag.
            holder.itemView.setOnClickListener(v -> {
                int i = getPosition(holder);
                for (int j = 0; j < options.size(); j++) {
                    if (j == i) {
                        options.get(j).setSelected(true);
                    } else {
                        options.get(j).setSelected(false);
                    }
                }
                selectedIndex = i;
                getAdapter().notifyDataSetChanged();
            });
            // Runs on every bind, because recycled holders would otherwise keep the background of
            // a previous row.
            setCheckedBackground(holder, item.isSelected());
        }

        class OptionViewHolder extends RViewHolder {
            private final ImageView checkBox;
            private final TextView titleView;
            private final TextView descView;

            public OptionViewHolder(Context context, View itemView) {
                super(context, itemView);

                checkBox = (ImageView) findViewById(R.id.checkbox);
                titleView = (TextView) findViewById(R.id.title);
                descView = (TextView) findViewById(R.id.desc);
            }
        }

        private void setCheckedBackground(OptionViewHolder holder, boolean selected) {
            if (selected) {
                holder.checkBox.setBackgroundResource(R.drawable.base_bg_select);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.base_bg_unselect);
            }
        }
    }

    /**
     * Callback for confirm; isCheck receives the chosen option's enabled flag.
     */
    public interface OnOptionSelectedListener {
        void onOptionChecked(QuestionPublicOption option, boolean isCheck);
    }
}
