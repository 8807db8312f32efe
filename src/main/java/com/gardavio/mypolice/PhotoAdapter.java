/*
 * Lists the photos of the quick SOS form and keeps track of which uploads failed. The constructor
 * keeps the caller's list itself: getPhotos returns it and addPhoto appends to it. failed holds
 * the photos whose last upload was marked false, in the order they failed, and it is cleared
 * whenever the list is replaced. Binding derives each row from both lists: a progress mark while a
 * photo is neither uploaded nor failed, and a dimmed image once it has failed. Taps go out through
 * PhotoAdapterCallback, and removal is reported only after the photo has left the list.
 */
package com.gardavio.mypolice;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.model.sos.QuickSosPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a quick SOS form: a thumbnail each, a progress mark while it uploads, and a remove
 * button. A photo whose upload failed is remembered until it is uploaded or removed.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public interface PhotoAdapterCallback {
        void showPhotoPreview(Uri photoUri);

        void onPhotoRemoved(QuickSosPhoto photo);
    }

    public List<QuickSosPhoto> photos;
    /**
     * Entries are added only for photos present in photos and are dropped on removal. The last
     * entry is the most recent failure.
     */
    public final List<QuickSosPhoto> failed = new ArrayList<>();
    public PhotoAdapterCallback callback;

    public PhotoAdapter(List<QuickSosPhoto> photos) {
        this.photos = photos;
    }

    public void setCallback(PhotoAdapterCallback callback) {
        this.callback = callback;
    }

    public List<QuickSosPhoto> getPhotos() {
        return photos;
    }

    /**
     * failed is cleared because its entries refer to photos of the old list.
     */
    public void setPhotos(List<QuickSosPhoto> photos) {
        this.photos = photos;
        failed.clear();
        notifyDataSetChanged();
    }

    /** Returns the number of photos after adding. */
    public int addPhoto(QuickSosPhoto photo) {
        // Redraws the whole list rather than only the inserted row.
        photos.add(photo);
        notifyDataSetChanged();
        return photos.size();
    }

    /** Removes the photo and tells the callback. */
    public void removePhoto(QuickSosPhoto photo) {
        // Nothing happens, not even the callback, when the photo is not in the list.
        if (photos.remove(photo)) {
            failed.remove(photo);
            notifyDataSetChanged();
            if (callback != null) {
                callback.onPhotoRemoved(photo);
            }
        }
    }

    /** Drops the photo that last failed, so that it can be taken again. */
    public void retryLastPhoto() {
        // For example, with photos [A, B, C] where B failed and then C failed, index is 2. C is
        // removed, and failed is left holding B.
        int index = getErrorCode();
        if (index >= 0) {
            removePhoto(photos.get(index));
        }
    }

    public void setHash(QuickSosPhoto photo, String hash) {
        photo.setBitmapHashCode(hash);
    }

    /** false marks the photo's upload as failed. */
    public void setUploaded(QuickSosPhoto photo, boolean isUploaded) {
        photo.setUploaded(isUploaded);
        // Removing before adding moves a photo that fails again to the end, so it counts as the
        // latest failure. Passing true only clears its mark.
        failed.remove(photo);
        if (!isUploaded && photos.contains(photo)) {
            failed.add(photo);
        }
        notifyDataSetChanged();
    }

    /** The index of the photo that last failed to upload, or -1. */
    public int getErrorCode() {
        // Also returns -1 when the last failed photo is no longer in photos, because indexOf gives
        // -1 then.
        return failed.isEmpty() ? -1 : photos.indexOf(failed.get(failed.size() - 1));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        QuickSosPhoto photo = photos.get(position);
        // A failed photo hides its progress mark even though it is not uploaded.
        holder.progress.setVisibility(photo.isUploaded() || failed.contains(photo) ? View.GONE : View.VISIBLE);
        holder.image.setAlpha(failed.contains(photo) ? 0.4f : 1f);
        RequestCreator request = Picasso.a(holder.itemView.getContext()).a().a(photo.getUri());
        request.a(DensityUtils.dpToPx(96), DensityUtils.dpToPx(96));
        request.a(holder.image, null);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View progress;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_photo);
            progress = itemView.findViewById(R.id.progress_bar_photo);
            image.setOnClickListener(v -> {
                // A tap that arrives while the holder has no adapter position (NO_POSITION) is
                // ignored.
                int position = getAdapterPosition();
                if (callback != null && position != RecyclerView.NO_POSITION) {
                    callback.showPhotoPreview(photos.get(position).getUri());
                }
            });
            itemView.findViewById(R.id.button_remove_photo).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    removePhoto(photos.get(position));
                }
            });
        }
    }
}
