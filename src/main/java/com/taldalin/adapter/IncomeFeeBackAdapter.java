/*
 * List adapter for feedback entries. Each row shows the user's question with its time and, when an
 * answer exists, the reply time and text. Rows reuse recycled views through a ViewHolder kept in
 * the view's tag, so each bind must set every field it shows or hides.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldalin.app.entity.IncomeFeeBackEntity;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class IncomeFeeBackAdapter  extends ArrayAdapter<IncomeFeeBackEntity> {

    private Context context;

    public IncomeFeeBackAdapter(Context context,List<IncomeFeeBackEntity> incomeFeeBackEntities){
        super(context,  0, incomeFeeBackEntities);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and caches the four text views only for a fresh row. Recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.income_feeback_adapter, parent, false);
            holder.user_feeback_message = (TextView)convertView.findViewById(R.id.user_feeback_message);
            holder.user_feeback_message_time= (TextView)convertView.findViewById(R.id.user_feeback_message_time);
            holder.server_feeback_message_time= (TextView)convertView.findViewById(R.id.server_feeback_message_time);
            holder.server_feeback_message= (TextView)convertView.findViewById(R.id.server_feeback_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IncomeFeeBackEntity incomefeeback = getItem(position);
        // A null item leaves the recycled view showing the text of whatever row it last held.
        if(null!=incomefeeback){
            holder.user_feeback_message.setText(incomefeeback.getQuestion());
            holder.user_feeback_message_time.setText(incomefeeback.getQs_time());
            // A null or empty answer hides both reply views. The other branch sets them visible
            // again, because a recycled view may still be hidden from an earlier row.
            if(incomefeeback.getAnswer()==null || incomefeeback.getAnswer().equals("") ){
                holder.server_feeback_message_time.setVisibility(View.GONE);
                holder.server_feeback_message.setVisibility(View.GONE);
            }else{
                // The reply header is the answer time followed by a reply label.
                holder.server_feeback_message_time.setText( incomefeeback.getAs_time()+" 回复：");
                holder.server_feeback_message.setText(incomefeeback.getAnswer());
                holder.server_feeback_message_time.setVisibility(View.VISIBLE);
                holder.server_feeback_message.setVisibility(View.VISIBLE);
            }
        }
        return convertView;

    }

    private class ViewHolder {
        private TextView user_feeback_message;
        private TextView user_feeback_message_time;
        private TextView server_feeback_message_time;
        private TextView server_feeback_message;

    }
}
