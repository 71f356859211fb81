/*
 * Hosts the invite-teacher screen at /topic/invite_teacher. It inflates a bare container layout
 * and, when the view is bound, places an InviteTeacherFragment built from the launching intent's
 * extras into that container.
 */
package com.lanvovo.dashi.topic.inviteteacher;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/topic/invite_teacher")
public class InviteTeacherActivity extends BaseLingJiActivity {
    
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }
    
    @Override
    public void onLoadData() {
    }
    
    @Override
    public void onBindView(View view) {
        // The lookup skips creating the fragment when one is already attached, so binding again
        // never stacks a second copy into the container.
        if (findFragment(InviteTeacherFragment.class) == null) {
            loadRoot(R.id.base_container, (androidx.fragment.app.Fragment) InviteTeacherFragment.newInstance(getIntent().getExtras()));
        }
    }
}
