/*
 * Shows one image full-screen in an untitled dialog with a transparent background. The image comes
 * from the Uri that newInstance stores in the arguments under "photo_uri". Picasso loads it into a
 * PhotoView at the view's measured size, and PhotoLoadCallback receives the outcome.
 */
package com.gardavio.mypolice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.github.chrisbanes.photoview.PhotoView;
import com.gardavio.mypolice.application.PoliceApplication;

public class PhotoPreviewDialogFragment extends DialogFragmentBase {

    /**
     * Build the fragment through this method so that the argument read in onCreateDialog exists.
     */
    public static PhotoPreviewDialogFragment newInstance(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("photo_uri", uri);

        PhotoPreviewDialogFragment fragment = new PhotoPreviewDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogCompat.Builder builder = new DialogCompat.Builder(getActivity());

        final View root = View.inflate(getActivity(), R.layout.dialog_photo_preview, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.setView(root);

        Uri uri = getArguments().getParcelable("photo_uri");

        if (uri != null) {
            PhotoView photoView = (PhotoView) root.findViewById(R.id.image_view_photo);

            // Load only after layout, when the view's size is known
            photoView.post(() -> {
                RequestCreator request = Picasso.a(PoliceApplication.getInstance()).a().a(uri);
                // Resizes to the view's measured width and height, which are non-zero only after
                // layout, hence the post.
                request.a(photoView.getWidth(), photoView.getHeight());
                request.b();
                request.a(photoView, new PhotoLoadCallback(this));
            });
        } else {
            // With no Uri the fragment dismisses itself, but a dialog is still built and returned
            // below.
            this.dismiss();
        }

        Dialog dialog = builder.create();
        // The no-title feature has to be requested before the dialog's content is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }
}
