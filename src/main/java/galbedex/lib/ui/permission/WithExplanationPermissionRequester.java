package galbedex.lib.ui.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import galbedex.lib.MKMP;

/**
 * 申请权限的同时显示用途说明。被拒绝的权限一小时内不再弹出系统授权框，直接按拒绝回调。
 */
public class WithExplanationPermissionRequester {
    public interface Callback {
        /**
         * @param deniedPermissions 未获授权的权限，为空表示全部已授权
         */
        void onRequestResult(@NonNull List<String> deniedPermissions);
    }

    private static final long QUIET_MILLIS = 60 * 60 * 1000L;
    private static final String DENIED_KEY_PREFIX = "permission_denied_time_";

    private final FragmentActivity activity;
    private final ExplanationDialog explanationDialog;
    @Nullable
    private Callback callback;

    public WithExplanationPermissionRequester(@NonNull FragmentActivity activity) {
        this.activity = activity;
        explanationDialog = new ExplanationDialog(activity);
    }

    @NonNull
    public ExplanationDialog getExplanationDialog() {
        return explanationDialog;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public boolean hasPermissions(@NonNull List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private MMKV kv() {
        return MKMP.Companion.getInstance().getMMKV();
    }

    public void checkAndRequest(@NonNull List<String> permissions) {
        List<String> missing = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (now - kv().decodeLong(DENIED_KEY_PREFIX + permission) > QUIET_MILLIS) {
                    toRequest.add(permission);
                }
            }
        }
        if (toRequest.isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
            deliver(missing);
            return;
        }
        if (explanationDialog.hasExplanation()) {
            explanationDialog.show();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requester = this;
        fragment.permissions = toRequest.toArray(new String[0]);
        fragment.checkList = missing;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request_" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    private void onResult(@NonNull String[] permissions, @NonNull int[] grantResults, @NonNull List<String> checkList) {
        if (explanationDialog.isShowing()) {
            explanationDialog.dismiss();
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                kv().encode(DENIED_KEY_PREFIX + permissions[i], System.currentTimeMillis());
            }
        }
        // 结果以实际授权状态为准，包括一小时内拒绝过而未再询问的权限
        List<String> denied = new ArrayList<>();
        for (String permission : checkList) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        deliver(denied);
    }

    private void deliver(@NonNull List<String> denied) {
        if (callback != null) {
            callback.onRequestResult(denied);
        }
    }

    /**
     * 无界面的Fragment，负责发起系统授权并接收结果
     */
    public static class RequestFragment extends Fragment {
        @Nullable
        WithExplanationPermissionRequester requester;
        @Nullable
        String[] permissions;
        @NonNull
        List<String> checkList = new ArrayList<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (requester == null || permissions == null) {
                // 页面重建后没有请求方，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requester != null) {
                requester.onResult(permissions, grantResults, checkList);
                requester = null;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
