/*
 * Binds the fragment's callItems list to rows of the blocked-call list. Each row shows the number,
 * with the contact name from contactManager when there is one, plus the time, the type, a coloured
 * point and a remark flag from remarkManager, and carries delete, mark and more buttons. All three
 * buttons share one ListItemActionListener, which reads the row position from the button tag and
 * indexes the fragment's callHistories with it, so callItems and callHistories must stay
 * index-aligned.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraCounter;

import renrotec.PhoneNumberValidator;

class CallBlockListAdapter extends BaseAdapter {
    final HarassCallFragment fragment;

    /**
     * One listener instance serves every button of every row and tells them apart only by the
     * Integer tag set in getView.
     */
    View.OnClickListener itemClickListener = new ListItemActionListener(this);

    CallBlockListAdapter(HarassCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment's callItems, so the adapter must be notified after
        // that list changes.
        return this.fragment.callItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.callItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts when an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallItemViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder kept in
        // the tag supplies the child views, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new CallItemViewHolder(this);
            // Inflated with a null parent, so layout parameters declared on the item's root
            // element are not applied.
            convertView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.te_call_block_list_item, null);
            holder.numberView = (TextView) convertView.findViewById(R.id.phone_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.pointView = (ImageView) convertView.findViewById(R.id.point);
            holder.hideLayout = (LinearLayout) convertView.findViewById(R.id.hideLayout);
            holder.deleteButton = (LinearLayout) convertView.findViewById(R.id.hide_delete);
            holder.recoveryButton = (LinearLayout) convertView.findViewById(R.id.hide_recovery);
            holder.moreButton = (LinearLayout) convertView.findViewById(R.id.hide_more);
            holder.remarkedFlag = (ImageView) convertView.findViewById(R.id.iv_remarked_flag);
            convertView.setTag(holder);
        } else {
            holder = (CallItemViewHolder) convertView.getTag();
        }
        //显示号码及联系人信息
        String contactInfo = fragment.contactManager.getContactName(fragment.callItems.get(position).number);
        // A null or empty name shows the bare number. A name equal to the private_phone string
        // replaces the number entirely. Any other name is appended in parentheses, so 12345 with
        // the name Home shows as 12345(Home).
        if (contactInfo != null) {
            if (contactInfo.equals(fragment.getString(R.string.private_phone)))//如果是隐私号，那么只显示"隐私号码"信息
            {
                holder.numberView.setText(fragment.getString(R.string.private_phone));
            } else {
                if (!"".equals(contactInfo)) {
                    holder.numberView.setText(fragment.callItems.get(position).number + "(" + contactInfo + ")");
                } else {
                    holder.numberView.setText(fragment.callItems.get(position).number);
                }
            }
        } else {
            holder.numberView.setText(fragment.callItems.get(position).number);
        }
        //填充时间信息
        holder.timeView.setText(fragment.callItems.get(position).time);
        holder.typeView.setText(fragment.callItems.get(position).type);

        // Point type 0 picks the orange dot and 1 the gray one. Any other value sets no image, so
        // a recycled row keeps the dot of the item it showed before.
        switch (fragment.callItems.get(position).pointType) {
            case 0:
                holder.pointView.setImageResource(R.drawable.te_point_orange);
                break;
            case 1:
                holder.pointView.setImageResource(R.drawable.te_point_gray);
                break;

        }

        // A hidden item collapses the row's action panel. When the panel is open on the last row,
        // the list smooth-scrolls to that row.
        if (fragment.callItems.get(position).hidden)
            holder.hideLayout.setVisibility(LinearLayout.GONE);
        else {
            holder.hideLayout.setVisibility(LinearLayout.VISIBLE);
            if (position == getCount() - 1) {
                fragment.callListView.smoothScrollToPosition(position);
            }
        }
        // Numbers that PhoneNumberValidator rejects keep only the delete button. The mark and more
        // buttons, which both act on the number, are hidden.
        if (PhoneNumberValidator.isNotPhoneNumber(fragment.callItems.get(position).number)) {
            holder.moreButton.setVisibility(View.GONE);
            holder.recoveryButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.recoveryButton.setVisibility(View.VISIBLE);
        }
        // The tags are rewritten on every bind because a recycled view may still carry an earlier
        // position.
        holder.deleteButton.setTag(position);
        holder.recoveryButton.setTag(position);
        holder.moreButton.setTag(position);
        holder.deleteButton.setOnClickListener(itemClickListener);
        holder.recoveryButton.setOnClickListener(itemClickListener);
        holder.moreButton.setOnClickListener(itemClickListener);
        //设置是否加标记的标志
        PandoraCounter counter=fragment.remarkManager.findByNumber(fragment.callItems.get(position).number);
        if(counter!=null)
        {
            holder.remarkedFlag.setVisibility(View.VISIBLE);
        }else{
            holder.remarkedFlag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
