/*
 * Lists the member cards tied to the current card's DID and lets the user choose one before the
 * final step. initData requests the credential list through this fragment's own view model. The
 * observer in registerViewModel refills memberBeans and checks the first entry, and item clicks
 * move the single check mark tracked by select. The next button writes the chosen card into the
 * activity-scoped AuthorizationViewModel and posts STEP_THREE_FINISH, which the host activity
 * turns into a page change.
 */
package com.dordevik.digitalcard.ui.main.authorization;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordevik.common.base.BaseMvvmFragment;
import com.dordevik.common.mvvm.ErrorData;
import com.dordevik.digitalcard.App;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.bean.CardInfoBean;
import com.dordevik.digitalcard.bean.MemberCardBean;
import com.dordevik.digitalcard.bean.request.DidCredentialRequestBean;
import com.dordevik.digitalcard.databinding.FragmentAuthorizationChoosecardBinding;
import com.dordevik.digitalcard.mvvm.main.AuthorizationViewModel;
import com.dordevik.digitalcard.mvvm.main.authorization.ChooseCardViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseCardFragment extends BaseMvvmFragment<FragmentAuthorizationChoosecardBinding, ChooseCardViewModel> {

    private AuthorizationViewModel activityViewModel;
    /**
     * Backing list given to MemberAdapter; the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MemberCardBean> memberBeans = new ArrayList<>();
    private MemberAdapter adapter;
    /**
     * Index of the checked entry in memberBeans; it is reset to 0 on each non-empty refill so it
     * stays in range.
     */
    private int select = 0;


    @Override
    public void init() {
        // Uses the host activity as scope, so this is the same AuthorizationViewModel the activity
        // observes; context must be an AuthorizationActivity or the cast throws.
        activityViewModel = new ViewModelProvider((AuthorizationActivity) context).get(AuthorizationViewModel.class);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MemberAdapter(R.layout.item_authorization_member, memberBeans);
        mBinding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears the old mark before setting the new one, so at most one entry is checked;
                // clicking the row that is already checked just sets it again.
                memberBeans.get(select).setCheck(false);
                memberBeans.get(position).setCheck(true);
                select = position;
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.next.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // An empty list stores null, and the step still advances.
                activityViewModel.memberCard = memberBeans.isEmpty() ? null : memberBeans.get(select);
                activityViewModel.step.postValue(AuthorizationActivity.STEP_THREE_FINISH);
            }
        });
    }

    @Override
    public void initData() {
        // Reads the current card from App; the request pairs its card id with the DID currently in
        // use.
        CardInfoBean cardBean = App.get().getCardInfo();
        DidCredentialRequestBean requestBean = new DidCredentialRequestBean();
        requestBean.setCardId(cardBean.getCardId());
        requestBean.setDid(cardBean.getCurrentDID().getDid());
        requestBean.setCredentialType(0);
        getViewModel().getDidCredentialList(this,requestBean);
    }

    @Override
    protected ChooseCardViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChooseCardViewModel.class);
    }

    @Override
    protected void requestError(ErrorData error) {
        ToastUtils.showShort(error.getMsg());
    }

    @Override
    protected void registerViewModel() {
        getViewModel().memberCards().observe(this, new Observer<List<MemberCardBean>>() {
            @Override
            public void onChanged(List<MemberCardBean> cards) {
                // A null or empty result clears the list, so no rows are shown and the next button
                // stores null.
                memberBeans.clear();
                if(cards!=null&&cards.size()>0){
                    memberBeans.addAll(cards);
                    memberBeans.get(0).setCheck(true);
                    select = 0;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static class MemberAdapter extends BaseQuickAdapter<MemberCardBean,BaseViewHolder>{

        public MemberAdapter(int layout, ArrayList<MemberCardBean> data ){
            super(layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MemberCardBean memberBean) {
            if(memberBean.isCheck()){
                holder.setVisible(R.id.check, true);
            }else{
                holder.setVisible(R.id.check, false);
            }
            holder.setText(R.id.union,memberBean.getUnion());
        }
    }
}
