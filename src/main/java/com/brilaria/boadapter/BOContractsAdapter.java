/*
 * Feeds a spinner of binary-option contracts from a list owned by the caller. `getView` draws the
 * closed spinner with the selected contract's expiry time, a sort-by label read from shared
 * preferences and a payout badge. `getDropDownView` draws each open-list row with the contract
 * name and the same badge. Both apply one lock rule: a contract whose expiry falls within its
 * lock-out interval of the last server message time shows a lock mark on a fixed background with
 * dimmed text instead of its payout.
 */
package com.brilaria.boadapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Utils.DateHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class BOContractsAdapter extends ArrayAdapter<BinaryOptionContract> {

    LayoutInflater inflater;
    private ArrayList<BinaryOptionContract> data;
    private Activity activity;
    /**
     * Re-read from preferences on each `getView` call; it is an index into the `contract_sortby`
     * string array.
     */
    private int contractsSortBy;
    private SharedPreferences sharedPreferences;

    public BOContractsAdapter(Activity activity, ArrayList<BinaryOptionContract> data) {
        super(activity, 0);
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The preferences file is named by the `login_server_details` string resource; the sort
        // choice is read from it later.
        if (sharedPreferences == null)
            sharedPreferences = activity.getSharedPreferences(activity.getResources()
                    .getString(R.string.login_server_details), Context.MODE_PRIVATE);
    }

    // Get the total contracts in the list
    @Override
    public int getCount() {
        return data.size();
    }

    // Get the contract at the given position
    @Override
    public BinaryOptionContract getItem(int position) {
        return data.get(position);
    }

    // Get the row id for the contract
    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id changes whenever the list order changes.
        return position;
    }

    @Override
    public int getPosition(BinaryOptionContract contract) {
        // Searches `data` by `equals`, not the base class's own list, and returns -1 when the
        // contract is absent.
        return data.indexOf(contract);
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        ViewHolderDropDown holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bo_dropdown_view, parent,
                    false);
            holder = new ViewHolderDropDown(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderDropDown) convertView.getTag();
        }
        holder.txtContract.setText(data.get(i).getContractNameWithExpiryTime());

        // The lock test works in milliseconds, with the lock-out interval scaled by 1000 to match
        // `Date.getTime`. For example, an expiry 20,000 ms after the server message time with a
        // 30-second interval gives 20000 <= 30000, so the row locks. An expiry already in the past
        // gives a negative gap and also locks.
        if (data.get(i) != null &&
                (((data.get(i).getExpiryTime().getTime()) - ApplicationConstants.getCurrent().getServerMessageTime().getTime()) <=
                        data.get(i).getLockOutInterval() * 1000)) {
            // Before API 17 the lock is drawn as a left drawable with empty text; from API 17
            // onward a Unicode text character is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.txtRight.setText("");
                holder.txtRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_icon, 0, 0, 0);
            } else
                holder.txtRight.setText("\uD83D\uDD12");

            holder.txtRight.setBackgroundResource(R.drawable.bo_put_button);
            holder.txtContract.setTextColor(activity.getResources().getColor(R.color.white_50));
        } else {
            // The int cast drops any fraction, so a payout of 87.9 reads "87%".
            holder.txtRight.setText(((int) data.get(i).getPayoutPercentage()) + "%");
            // On older APIs a recycled row may still carry the lock drawable from an earlier
            // locked contract, so it is cleared here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.txtRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.txtRight.setBackgroundResource(UtilityClass.getPayoutPercentageBackground(data.get(i).getPayoutPercentage()));
            holder.txtContract.setTextColor(activity.getResources().getColor(R.color.white));
        }
        holder.txtRight.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bo_spinnerview, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The closed spinner shows only the expiry time, formatted with the pattern "HH:mm".
        holder.txtSelectedItem.setText(DateHelper.DateFormatter(data.get(position).getExpiryTime(), "HH:mm"));
        // Read fresh on each bind so a changed sort choice shows without rebuilding the adapter; a
        // stored index outside the array's range would throw.
        contractsSortBy = sharedPreferences.getInt(activity.getString(R.string.contracts_sort_by), 0);
        holder.txtLabel.setText(activity.getResources().getStringArray(R.array.contract_sortby)[contractsSortBy]);
        // The badge is first set to the payout; the branch below then either keeps it or swaps in
        // the lock mark.
        holder.txtSelectedItemRight.setText(((int) data.get(position).getPayoutPercentage()) + "%");
        holder.txtSelectedItemRight.setBackgroundResource(UtilityClass.getPayoutPercentageBackground(data.get(position).getPayoutPercentage()));
        holder.txtSelectedItemRight.setVisibility(View.VISIBLE);
        // This is the same lock test as for the drop-down rows, applied to the selected contract;
        // when locked, the expiry text is dimmed to `white_50`.
        if (data.get(position) != null &&
                (((data.get(position).getExpiryTime().getTime()) - ApplicationConstants.getCurrent().getServerMessageTime().getTime()) <=
                        data.get(position).getLockOutInterval() * 1000)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.txtSelectedItemRight.setText("");
                holder.txtSelectedItemRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_icon, 0, 0, 0);
            } else
                holder.txtSelectedItemRight.setText("\uD83D\uDD12");

            holder.txtSelectedItemRight.setBackgroundResource(R.drawable.bo_put_button);
            holder.txtSelectedItem.setTextColor(activity.getResources().getColor(R.color.white_50));
        } else {
            holder.txtSelectedItemRight.setText(((int) data.get(position).getPayoutPercentage()) + "%");
            // Clears a lock drawable left in this recycled view by an earlier locked selection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.txtSelectedItemRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.txtSelectedItemRight.setBackgroundResource(UtilityClass.getPayoutPercentageBackground(data.get(position).getPayoutPercentage()));
            holder.txtSelectedItem.setTextColor(activity.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.txt_selected_item)
        TextView txtSelectedItem;
        @BindView(R.id.txt_spinner_label)
        TextView txtLabel;
        @BindView(R.id.txt_right)
        TextView txtSelectedItemRight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one open-list row; `txtRight` carries either the payout badge or the lock mark.
     */
    static class ViewHolderDropDown {

        @BindView(R.id.txt_left)
        TextView txtContract;
        @BindView(R.id.txt_right)
        TextView txtRight;

        public ViewHolderDropDown(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
