/*
 * Blacklists a suspected number from the shared SecurityApplication list and advances the prompt.
 * SecurityApplication.suspectedPhone and clickNextPhone are static state read together with
 * HarassRemarkPromptActivity, which owns the arrows, text views, blacklist DAO and lookup helpers
 * used here. An empty or single-entry list ends the prompt by resetting both counters, clearing
 * the list and finishing the activity. With more entries the last one is blacklisted and removed,
 * clickNextPhone drops by one, the arrow images are set for the new position, and the texts are
 * refilled from the entry now shown.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.SuspectSms;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

//将可疑号码加入黑名单并显示下一条的按钮处理
class RemarkNextListener implements View.OnClickListener {
    final HarassRemarkPromptActivity owner;

    RemarkNextListener(HarassRemarkPromptActivity harassRemarkPromptActivity) {
        this.owner=harassRemarkPromptActivity;
    }

    @Override
    public void onClick(View v) {
        // With nothing pending, counters and list are reset before closing, so the next prompt
        // starts from an empty state.
        if (SecurityApplication.suspectedPhone.size() == 0) {
            SecurityApplication.countIncomingPhone = 0;
            SecurityApplication.clickNextPhone = 0;
            SecurityApplication.suspectedPhone.clear();
            owner.finish();
        } else if (SecurityApplication.suspectedPhone.size() == 1) {
            // With one pending number, size - 1 is index 0; that number is blacklisted and then
            // the same reset-and-close path as the empty case runs.
            SuspectSms suspectPhone = SecurityApplication.suspectedPhone.get((SecurityApplication.suspectedPhone.size() - 1));
            // Each branch builds the record the same way: blockedType 3, the area name from
            // areaResolver and the contact name from nameManager.
            TaggedRecord record = new TaggedRecord();
            record.phoneNumber = suspectPhone.phoneNumber;
            record.blockedType = 3;
            record.attribution = owner.areaResolver.getAreaName(suspectPhone.phoneNumber);
            record.contactName = owner.nameManager.getContactName(suspectPhone.phoneNumber);
            // The returned id picks the toast: above 0 shows success, exactly 0 shows the
            // already-exists message, and any other value shows neither.
            long id = owner.blackListDao.addBlacklistEntry(record);
            if (id > 0) {
                Toast.makeText(owner, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
            }
            if (id == 0) {
                Toast.makeText(owner, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
            }
            SecurityApplication.countIncomingPhone = 0;
            SecurityApplication.clickNextPhone = 0;
            SecurityApplication.suspectedPhone.clear();
            owner.finish();
        } else if (SecurityApplication.clickNextPhone <= SecurityApplication.suspectedPhone.size()) {
            //将列表中最后一条可疑号码存入黑名单数据库，然后从列表中删除
            SuspectSms suspectPhone = SecurityApplication.suspectedPhone.get((SecurityApplication.suspectedPhone.size() - 1));
            // Reached only when clickNextPhone is at most the list size; a larger value makes the
            // click do nothing. Unlike the single-entry case, only the success toast is shown
            // here.
            TaggedRecord record = new TaggedRecord();
            record.phoneNumber = suspectPhone.phoneNumber;
            record.blockedType = 3;
            record.attribution = owner.areaResolver.getAreaName(suspectPhone.phoneNumber);
            record.contactName = owner.nameManager.getContactName(suspectPhone.phoneNumber);
            long id = owner.blackListDao.addBlacklistEntry(record);
            if (id > 0) {
                Toast.makeText(owner, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
            }

            // Removing the entry and decrementing clickNextPhone together keep the position inside
            // the shorter list; size 3 with clickNextPhone 3 becomes size 2 with clickNextPhone 2.
            SecurityApplication.suspectedPhone.remove(suspectPhone);
            SecurityApplication.clickNextPhone--;
            //如果只剩1条提示信息，则隐藏前后箭头
            //否则根据当前位置设置箭头图片
            if (SecurityApplication.suspectedPhone.size() == 1) {
                // With one entry left both arrows are hidden, but the texts below are still
                // refilled.
                owner.rightArrow.setVisibility(View.INVISIBLE);
                owner.leftArrow.setVisibility(View.INVISIBLE);
            } else {
                // Example: size 2 with clickNextPhone 2 greys the right arrow, size 3 with
                // clickNextPhone 1 greys the left arrow, and size 2 with clickNextPhone 0 shows
                // both arrows active.
                if (SecurityApplication.suspectedPhone.size() == SecurityApplication.clickNextPhone) {
                    //当前显示的是最后一条信息，后面的箭头灰化
                    owner.rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
                    owner.leftArrow.setImageResource(R.drawable.te_sms_left);
                } else if (SecurityApplication.clickNextPhone == 1 && SecurityApplication.suspectedPhone.size() >= 2) {
                    owner.leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
                    owner.rightArrow.setImageResource(R.drawable.te_sms_right);
                } else {
                    owner.leftArrow.setImageResource(R.drawable.te_sms_left);
                    owner.rightArrow.setImageResource(R.drawable.te_sms_right);
                }
            }
            // Filled from the number now shown. The tag is split into a type and a value, and
            // ringDuration is shown as mm:ss.
            String promptInfo = null;
            String ringType = null;
            String ring = null;
            String promptString = null;

            //如果当前位置是最后一条，则重新绑定不再提醒复选框并显示对应的提示信息
            //否则，显示当前位置的可疑号码数据
            if (SecurityApplication.clickNextPhone == SecurityApplication.suspectedPhone.size()) {
                // In this branch clickNextPhone equals the size, so index clickNextPhone - 1 is
                // the last entry; the other branch reads index clickNextPhone directly.
                SuspectSms suspectSms = SecurityApplication.suspectedPhone.get(SecurityApplication.clickNextPhone - 1);
                //获取到再也不提醒复选框，并绑定其监听器
                owner.noAgainCheck = (CheckBox)owner.findViewById(R.id.cb_no_again);
                // The new checkbox listener wraps this listener and reaches the activity through
                // owner.owner to store the choice.
                owner.noAgainCheck.setOnCheckedChangeListener(new RemarkNextCheckListener(this));
                // The number is wrapped in a font color tag, placed into remark_prompt_content and
                // rendered through Html.fromHtml.
                String mobilePhoneNumber = "<font color='#F27935'>" + suspectSms.phoneNumber + "</font>";
                promptInfo = owner.getString(R.string.remark_prompt_content, mobilePhoneNumber);
                owner.contentView.setText(Html.fromHtml(promptInfo));
                            // tag needs at least one space: the part before it becomes the label
                            // and the next part is colored, so a tag "a b" renders as a:b with b
                            // highlighted.
                            String[] ringContent = suspectSms.tag.split(" ");
                ringType = ringContent[0];
                ring = "<font color='#F27935'>" + ringContent[1] + "</font>";
                promptString = ringType + ":" + ring;
                owner.promptView.setText(Html.fromHtml(promptString));
                            // Milliseconds become whole seconds and then minutes and seconds:
                            // 125000 gives 125, minute 2, second 5, shown as 02:05; minutes of 10
                            // or more are not padded, so 754000 shows 12:34.
                            long sequenceTime = suspectSms.ringDuration;
                sequenceTime /= 1000;
                long minute = sequenceTime / 60;
                long second = sequenceTime % 60;
                String time;
                if (minute >= 10) {
                    time = "<font color='#F27935'>" + minute + ":";
                } else {
                    time = "<font color='#F27935'>0" + minute + ":";
                }
                if (second >= 10) {
                    time += (second + "</font>");
                } else {
                    time += ("0" + second + "</font>");
                }
                owner.durationView.setText(Html.fromHtml(owner.getString(R.string.ring_duration, time)));
            } else {
                // Here the no-again checkbox keeps its existing listener; the tag and duration
                // formatting below match the branch above.
                SuspectSms suspectSms = SecurityApplication.suspectedPhone.get(SecurityApplication.clickNextPhone);
                String mobilePhoneNumber = "<font color='#F27935'>" + suspectSms.phoneNumber + "</font>";
                promptInfo = owner.getString(R.string.remark_prompt_content, mobilePhoneNumber);
                owner.contentView.setText(Html.fromHtml(promptInfo));
                            String[] ringContent = suspectSms.tag.split(" ");
                ringType = ringContent[0];
                ring = "<font color='#F27935'>" + ringContent[1] + "</font>";
                promptString = ringType + ":" + ring;
                owner.promptView.setText(Html.fromHtml(promptString));
                            long sequenceTime = suspectSms.ringDuration;
                sequenceTime /= 1000;
                long minute = sequenceTime / 60;
                long second = sequenceTime % 60;
                String time;
                if (minute >= 10) {
                    time = "<font color='#F27935'>" + minute + ":";
                } else {
                    time = "<font color='#F27935'>0" + minute + ":";
                }
                if (second >= 10) {
                    time += (second + "</font>");
                } else {
                    time += ("0" + second + "</font>");
                }
                owner.durationView.setText(Html.fromHtml(owner.getString(R.string.ring_duration, time)));
            }
        }
    }
}
