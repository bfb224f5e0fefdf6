/*
 * Shows one layout resource that is chosen when the fragment is created. newInstance puts the id
 * in the arguments bundle, onCreate copies it into layoutResId, and onCreateView inflates it. The
 * id is kept in the arguments so it is still there when the system recreates the fragment.
 */
package app.ui.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LayoutFragment extends Fragment {

    /**
     * This stays 0 if the arguments have no "layoutResId" key, and inflating resource 0 throws
     * Resources.NotFoundException.
     */
    public int layoutResId;
    public static LayoutFragment newInstance(int layoutResId) {
        // 创建 Fragment 实例的地方
        LayoutFragment fragment = new LayoutFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从参数中获取布局资源ID
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
