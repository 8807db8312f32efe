package com.gardavio.mypolice;

import java.lang.ref.WeakReference;

/**
 * Closes the photo preview when its photo cannot be loaded. Holds the dialog weakly, so a load that
 * ends after the dialog is gone does nothing.
 */
public class PhotoLoadCallback implements RequestCreator.Callback {

    public final WeakReference<PhotoPreviewDialogFragment> dialogRef;

    public PhotoLoadCallback(PhotoPreviewDialogFragment dialog) {
        this.dialogRef = new WeakReference<>(dialog);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        PhotoPreviewDialogFragment dialog = dialogRef.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
