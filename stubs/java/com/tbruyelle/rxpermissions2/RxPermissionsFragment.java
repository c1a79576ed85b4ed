// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that makes the system request and receives its answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

@SuppressWarnings("deprecation") // the Fragment permission calls, as the real library uses
public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(boolean allGranted);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextCode = 1;

    void request(String[] permissions, Callback callback) {
        int code = mNextCode;
        // Codes cycle 1 to 255 (255 % 255 + 1 gives 1), one per pending request, where the library
        // uses one fixed request code.
        mNextCode = mNextCode % 0xff + 1;
        mPending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = mPending.get(requestCode);
        if (callback == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean all = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(all);
    }
}
