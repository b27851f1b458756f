/*
 * Lists FreezeMoneyListBean entries as rows showing the amount with a 元 suffix, the added time
 * formatted by DateUtils.formatTime, and the name. It only displays data; rows have no click
 * handling, and each bind reads the list held by reference.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.JieSuanZhongList;
import com.fentavex.business.util.DateUtils;

import java.util.List;

class SettlementMoneyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<JieSuanZhongList.FreezeMoneyListBean> items;

    /**
     * jieSuanZhongListList must not be null here, because the log line calls size on it.
     */
    public SettlementMoneyAdapter(SettlementMoneyActivity jieSuanZhong, List<JieSuanZhongList.FreezeMoneyListBean> jieSuanZhongListList) {
        this.context = jieSuanZhong;
        this.items = jieSuanZhongListList;
        Log.i("yyyyyyyyyyyyyyy", "         mList.size  " + items.size());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settlement_money, parent, false);
        SettlementViewHolder holder = new SettlementViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettlementViewHolder viewHolder = (SettlementViewHolder) holder;
        JieSuanZhongList.FreezeMoneyListBean list = this.items.get(position);
        // The amount gets a 元 suffix, so for example a money value of 30 shows as 30元.
        viewHolder.moneyText.setText(list.getMoney() + "元");
        String addTime = DateUtils.formatTime(list.getAddTime());
        viewHolder.timeText.setText(addTime);
        viewHolder.orderText.setText(list.getName());
    }

    /**
     * Finds the order, time and amount text views once per inflated row, so binding only sets
     * text.
     */
    class SettlementViewHolder extends RecyclerView.ViewHolder {

        private TextView orderText;
        private TextView timeText;
        private TextView moneyText;

        public SettlementViewHolder(View view) {
            super(view);

            orderText = (TextView) view.findViewById(R.id.order);
            timeText = (TextView) view.findViewById(R.id.time);
            moneyText = (TextView) view.findViewById(R.id.jiesuanzhong_jiner);
        }
    }
}
