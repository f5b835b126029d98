/*
 * Runs a MediaStore query for PNG and JPEG images on a background thread and turns the rows into a
 * SelectorSource. The loader framework calls loadInBackground, then deliverResult, onCanceled and
 * onReset. Those callbacks decide when each result's cursor is closed. The loader keeps the last
 * result and its cursor, and a content observer on each cursor triggers a reload when the media
 * store changes.
 */
package com.is.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v4.os.OperationCanceledException;
import android.text.TextUtils;

import com.is.model.Image;
import com.is.model.SelectorSource;

public final class ImageLoader extends AsyncTaskLoader<SelectorSource> {
    /**
     * Columns requested from the provider. The loop reads only DATA, as the file path, and
     * DATE_ADDED.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DISPLAY_NAME
    };
    /**
     * Registered on each result cursor. A media store change marks the content changed and forces
     * a reload.
     */
    final ForceLoadContentObserver mObserver;
    Uri mUri;
    String[] mProjection;
    String mSelection;
    String[] mSelectionArgs;
    String mSortOrder;
    Cursor mCursor;
    SelectorSource mSelectorSource;
    CancellationSignal mCancellationSignal;

    public ImageLoader(Context context) {
        super(context);
        this.mObserver = new ForceLoadContentObserver();
        this.mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.mProjection = IMAGE_PROJECTION;
        // The two placeholders are bound in order to the PNG and JPEG MIME types below.
        this.mSelection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        this.mSelectionArgs = new String[]{"image/png", "image/jpeg"};
        // Newest first, so the catch-all folder's cover and each folder's first image are the most
        // recently added.
        this.mSortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
    }

    @Override
    public SelectorSource loadInBackground() {
        // Checks for cancellation and creates the signal under the same lock as
        // cancelLoadInBackground. A cancel then sees either no signal or the one passed to the
        // query.
        synchronized (this) {
            if (this.isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }

            this.mCancellationSignal = new CancellationSignal();
        }

        try {
            // Cancelling the signal during this query makes it throw OperationCanceledException.
            Cursor cursor = ContentResolverCompat.query(
                    getContext().getContentResolver(),
                    mUri, mProjection,
                    mSelection, mSelectionArgs,
                    mSortOrder, mCancellationSignal);
            if (cursor != null) {
                SelectorSource source = null;
                try {
                    int count = cursor.getCount();
                    cursor.registerContentObserver(mObserver);
                    source = new SelectorSource();
                    if (count > 0) {
                        cursor.moveToFirst();
                        // Walks exactly getCount rows. A row with an empty path is skipped, but
                        // the cursor still advances so the next row is read.
                        for (; count > 0; count--) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            if (TextUtils.isEmpty(path)) {
                                cursor.moveToNext();
                                continue;
                            }
                            long time = cursor.getLong(
                                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                            source.addImage(new Image(path, time));
                            cursor.moveToNext();

                        }
                        // Sorting runs only when there were rows. An empty result keeps just the
                        // catch-all folder.
                        source.sortFolder();

                    }
                    // Attached with or without rows, so the loader closes it as it closes any result's.
                    source.setCursor(cursor);


                } catch (RuntimeException e) {
                    // No result will own the cursor after an exception, so it is closed here
                    // before rethrowing.
                    cursor.close();
                    throw e;
                }
                return source;
            }
            // A null cursor from the provider gives a null result.
            return null;

        } finally {
            synchronized (this) {
                // Cleared in every case, so a later cancel does not act on a finished query.
                this.mCancellationSignal = null;
            }
        }
    }

    @Override
    public void cancelLoadInBackground() {
        super.cancelLoadInBackground();
        synchronized (this) {
            // Interrupts a query that is still running in loadInBackground.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
        }
    }

    @Override
    public void deliverResult(SelectorSource data) {
        // If the loader was reset, the new result's cursor is closed and nothing is kept.
        // Otherwise the result becomes current and is delivered only while the loader is started.
        // The old cursor is closed after delivery, so consumers switch to the new data first. A
        // cursor that is the same object as the new one is not closed.
        Cursor cursor = data != null ? data.getCursor() : null;
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            Cursor oldCursor = mCursor;
            mCursor = cursor;
            mSelectorSource = data;
            if (isStarted()) {
                super.deliverResult(data);
            }
            if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
                oldCursor.close();
            }
        }
    }

    @Override
    protected void onStartLoading() {
        // Re-delivers the cached result at once. A fresh query runs only when content changed
        // while stopped or nothing is cached yet.
        if (mSelectorSource != null) {
            deliverResult(mSelectorSource);
        }
        if (takeContentChanged() || mSelectorSource == null) {
            forceLoad();
        }
    }

    /**
     * 取消加载
     */
    @Override
    public void onCanceled(SelectorSource data) {
        // A result dropped because of cancellation is never delivered, so its cursor is closed
        // here.
        if (data != null) {
            Cursor cursor = data.getCursor();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }

    }

    @Override
    protected void onReset() {
        super.onReset();
        // Stops loading, then closes the current cursor and the one held by the kept result. These
        // are normally the same object, so the isClosed checks stop a second close. The cursor is
        // detached from the result, which stays cached.
        onStopLoading();
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;

        if (mSelectorSource != null) {
            Cursor cursor = mSelectorSource.getCursor();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            mSelectorSource.setCursor(null);
        }
    }


}
