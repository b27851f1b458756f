/*
 * RecyclerView adapter with one row per member bean, showing balance, address, nickname, pet name
 * and phone; tapping the phone number dials it through FileTypes.dialPhone. The list is held by
 * reference and read at bind time, and a null list shows zero rows.
 */
package com.fentavex.business.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.HuiYuanLirBiaoBean;
import com.fentavex.business.util.FileTypes;

import java.util.List;

/**
 * 用户列表Adapter
 */
public class MemberListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HuiYuanLirBiaoBean.MemberVNListBean> members;

    public MemberListAdapter(Activity act, List<HuiYuanLirBiaoBean.MemberVNListBean> members) {
        this.context = act;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return members != null ? members.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.huiyuanliebiao_item, parent, false));


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds MemberViewHolder.
        final MemberViewHolder memberHolder = (MemberViewHolder) holder;
        String petName = members.get(position).getPetName();
        String address = members.get(position).getAddress();
        String nickName = members.get(position).getNickName();
        memberHolder.balanceView.setText(members.get(position).getBalance());
        // A null address still shows the bare label so the row layout stays consistent.
        if (address==null){
            memberHolder.addressView.setText("地址：");
        }else {
            // Only an address with exactly one "@ml" marker is joined: "Road 1@mlRoom 2" splits
            // into two parts and shows as "地址：Road 1Room 2". Since split drops trailing empty
            // parts, "Road 1@ml" gives one part and is shown raw.
            String[] split = address.split("@ml");
            if (split.length==2){

                memberHolder.addressView.setText("地址：" + split[0]+split[1]);
            }else {
                memberHolder.addressView.setText("地址：" +address);
            }
        }


        // A missing nickname shows a placeholder label, while a missing pet name just shows an
        // empty field.
        if (nickName == null) {
            memberHolder.nickNameView.setText("未填写");
        } else {
            memberHolder.nickNameView.setText(nickName);
        }
        if (petName == null) {
            memberHolder.petNameView.setText("");
        } else {
            memberHolder.petNameView.setText(petName);
        }


        memberHolder.phoneView.setText(members.get(position).getPhone());
        memberHolder.phoneView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("888888888888888888", "onItemClick: 点击事件2生效        ");
                // Dials the number of the item at the position captured when this row was bound.
                FileTypes.dialPhone(context, members.get(position).getPhone());
            }

        });

    }


    /**
     * Caches the row's views once per inflated layout, so binding does not repeat findViewById
     * lookups.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        private TextView nickNameView;
        private TextView petNameView;
        private TextView addressView;
        private TextView balanceView;
        private TextView phoneView;

        public MemberViewHolder(View v) {
            super(v);
            nickNameView = (TextView) v.findViewById(R.id.huiyuanName);
            petNameView = (TextView) v.findViewById(R.id.aichongName);
            phoneView = (TextView) v.findViewById(R.id.huiyuanPhone);
            addressView = (TextView) v.findViewById(R.id.huiyuanAddress);
            itemLayout = (LinearLayout) v.findViewById(R.id.item_layout);
            balanceView = (TextView) v.findViewById(R.id.balance);



        }
    }
}
