package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

/**
 * A view binding class for the layout base_voice_record_dialog_layout.xml
 */
public final class BaseVoiceRecordDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The stateImage
     */
    @NonNull
    public final ImageView stateImage;

    /**
     * The stateText
     */
    @NonNull
    public final TextView stateText;

    /**
     * Unlike the container bindings, neither child is the root; both are separate views found by
     * ID.
     */
    private BaseVoiceRecordDialogLayoutBinding(@NonNull FrameLayout rootLayout,
                                               @NonNull ImageView stateImage,
                                               @NonNull TextView stateText) {
        this.rootLayout = rootLayout;
        this.stateImage = stateImage;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of BaseVoiceRecordDialogLayoutBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseVoiceRecordDialogLayoutBinding
     */
    @NonNull
    public static BaseVoiceRecordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseVoiceRecordDialogLayoutBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseVoiceRecordDialogLayoutBinding
     */
    @NonNull
    public static BaseVoiceRecordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so it is returned; parent only supplies layout params
        // unless it is attached below.
        View root = inflater.inflate(R.layout.base_voice_record_dialog_layout, parent, false);
        // attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseVoiceRecordDialogLayoutBinding.
     *
     * @param rootView View
     * @return BaseVoiceRecordDialogLayoutBinding
     */
    @NonNull
    public static BaseVoiceRecordDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // state_image is checked before state_text; the first one missing ends the block and
            // is reported.
            id = R.id.state_image;
            ImageView stateImage = rootView.findViewById(id);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.state_text;
            TextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a wrong root type surfaces as
            // ClassCastException only when both children exist.
            return new BaseVoiceRecordDialogLayoutBinding((FrameLayout) rootView, stateImage, stateText);
        }
        // Resolves the failed ID to its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
