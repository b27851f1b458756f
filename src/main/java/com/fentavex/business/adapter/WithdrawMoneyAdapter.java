/*
 * Lists withdrawal records, one row per bean with its amount, its formatted add time and its
 * remake text. Rows have no click handling. The adapter only inflates the item layout and copies
 * the three values into the holder's TextViews.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.WithdrawMoneyActivity;
import com.fentavex.business.bean.WithdrawMoney;
import com.fentavex.business.util.DateUtils;

import java.util.List;

public class WithdrawMoneyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WithdrawMoney.DepositShopkeeperListBean> list;

    public WithdrawMoneyAdapter(WithdrawMoneyActivity withdrawMoneyActivity, List<WithdrawMoney.DepositShopkeeperListBean> list) {
        this.context = withdrawMoneyActivity;
        this.list = list;
        Log.i("oooooooooo", "WithdrawMoneyAdapter: mListBean   "+list);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.withderw_money_item, parent, false);
        WithdrawViewHolder withdrawViewHolder = new WithdrawViewHolder(view);

        return withdrawViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WithdrawViewHolder viewHolder = (WithdrawViewHolder) holder;
        WithdrawMoney.DepositShopkeeperListBean bean = list.get(position);

        // Converted to text first, since setText given an int would look it up as a string
        // resource id.
        viewHolder.moneyView.setText(String.valueOf(bean.getMoney()));

        String addTime = String.valueOf(bean.getAddTime());

        // addTime is turned into a String because that is what DateUtils.formatTimestamp takes
        // here.
        String time = DateUtils.formatTimestamp(addTime);

        viewHolder.timeView.setText(time);

        viewHolder.nameView.setText(bean.getRemake());
    }

    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {

        TextView moneyView;
        TextView timeView;
        TextView nameView;

        public WithdrawViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding only sets text.
            nameView = (TextView) itemView.findViewById(R.id.withderw_name);
            timeView = (TextView) itemView.findViewById(R.id.withderw_time);
            moneyView = (TextView) itemView.findViewById(R.id.withderw_money);
        }
    }
}
