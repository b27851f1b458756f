/*
 * Shows a member's expense log: the name, the amount with a currency suffix, the time, and for
 * some receive states a status line. setRecords swaps in a new list and refreshes. Holders are not
 * recycled, so each row starts from a freshly created layout.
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
import com.fentavex.business.activity.BaseActivity;
import com.fentavex.business.bean.VipXiaoFeijLenTITY;

import java.util.ArrayList;
import java.util.List;

public class VipExpenseAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, so the adapter shows nothing until setRecords is called.
     */
    private List<VipXiaoFeijLenTITY.OrderLogVOListBean> records = new ArrayList<>();

    public VipExpenseAdapter(BaseActivity mainActivity) {
        this.context = mainActivity;
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xiaofeijilu_item, parent, false);
        return new ExpenseLogHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExpenseLogHolder logHolder = (ExpenseLogHolder) holder;
        // Holders are kept out of the recycle pool, so a row whose status text was made visible is
        // not reused for another record. The bind never hides that text again.
        logHolder.setIsRecyclable(false);
        String addTime=String.valueOf(records.get(position).getAddTime());
        logHolder.time.setText(addTime);
        logHolder.amount.setText(String.valueOf(records.get(position).getMoney())+"元");
        logHolder.title.setText(String.valueOf(records.get(position).getName()));
        Log.i("0000000000", "onBindViewHolder:          "+records.get(position).getReceiveState());
        if (records.get(position).getReceiveState() != null) {
            // The receive state is converted through its text to a double and then truncated to an
            // int, so 3.0 becomes 3. Text that is not a number throws NumberFormatException.
            double s = Double.parseDouble(String.valueOf(records.get(position).getReceiveState()));
            int state = (int) s;
            Log.i("ppppssppppp", "onBindViewHolder: receiveState      "+state);
            // Only states 3 and 4 show a status message. Any other state leaves the status view as
            // the layout defines it.
            if (state == 3) {
                logHolder.stateText.setVisibility(View.VISIBLE);
                logHolder.stateText.setText("该接送订单已被取消");
            } else if (state == 4) {
                logHolder.stateText.setVisibility(View.VISIBLE);
                logHolder.stateText.setText("该接送订单已超时");
            }
        }
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, so the next call with a
     * different list clears that same list first. A null argument leaves the current list empty.
     */
    public void setRecords(List<VipXiaoFeijLenTITY.OrderLogVOListBean> records) {
        if (records != this.records) {
            this.records.clear();
        }
        if (records != null) {
            this.records = records;
        }
        // The refresh runs in every case, including when the argument is null.
        notifyDataSetChanged();
    }

    public static class ExpenseLogHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView amount;
        private TextView time;
        private TextView stateText;

        public ExpenseLogHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.xiaofeimingc);
            amount = itemView.findViewById(R.id.xfje);
            time = itemView.findViewById(R.id.xftime);
            stateText=itemView.findViewById(R.id.xiaofeijilu_title);
        }
    }

}
