// Stand-in for the diary editor engine (com.bear.draw): the editor's start parameters (an intent extra).
package com.bear.draw;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawParams implements Parcelable {
    /** true: empty page; false: EditActivity loads temp.json (template or draft). */
    public boolean isBlank = true;
    public boolean mOptimizeDrawing = true;
    /** Pinch scales the selected item. */
    public boolean mSupportScaleItem = true;
    /** Strokes may leave the page bounds. */
    public boolean mIsDrawableOutside = false;
    /** Limits of an item's scale. */
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;

    public DrawParams() {
    }

    protected DrawParams(Parcel in) {
        isBlank = in.readByte() != 0;
        mOptimizeDrawing = in.readByte() != 0;
        mSupportScaleItem = in.readByte() != 0;
        mIsDrawableOutside = in.readByte() != 0;
        mMinScale = in.readFloat();
        mMaxScale = in.readFloat();
    }

    public DrawParams defaultParams() {
        isBlank = true;
        mOptimizeDrawing = true;
        mSupportScaleItem = true;
        mIsDrawableOutside = false;
        mMinScale = 0.25f;
        mMaxScale = 5f;
        return this;
    }

    public DrawParams isNotBlank() {
        isBlank = false;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isBlank ? 1 : 0));
        dest.writeByte((byte) (mOptimizeDrawing ? 1 : 0));
        dest.writeByte((byte) (mSupportScaleItem ? 1 : 0));
        dest.writeByte((byte) (mIsDrawableOutside ? 1 : 0));
        dest.writeFloat(mMinScale);
        dest.writeFloat(mMaxScale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrawParams> CREATOR = new Creator<DrawParams>() {
        @Override
        public DrawParams createFromParcel(Parcel in) {
            return new DrawParams(in);
        }

        @Override
        public DrawParams[] newArray(int size) {
            return new DrawParams[size];
        }
    };
}
