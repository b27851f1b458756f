/*
 * Shows one month's withdrawal entries in a RecyclerView, each row with the entry's day and amount
 * read from the months list.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.WithdrawMoneyActivity;
import com.fentavex.business.bean.Month;

import java.util.List;

/**
 * 月提现
 */
public class WithdrawMonthAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<Month.MonthVNBean.ListBean> months;


    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView dayText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.month_addtime);
            moneyText = (TextView) itemView.findViewById(R.id.month_money);

        }
    }

    public WithdrawMonthAdapter(WithdrawMoneyActivity activity, List<Month.MonthVNBean.ListBean> months) {
        this.context = activity;
        this.months = months;

    }

    @Override
    public int getItemCount() {
        return months != null ? months.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity context from the constructor; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.month_list_item, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) holder;

        // String.valueOf turns the amount into text; an int passed directly would select
        // setText(int), which treats it as a string resource id.
        monthViewHolder.moneyText.setText(String.valueOf(months.get(position).getMoney()));
        // The day value is shown exactly as the entry stores it.
        monthViewHolder.dayText.setText(months.get(position).getDay());

    }
}
