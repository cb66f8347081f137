/*
 * Builds one login button per sign-in method returned by the login entity's
 * getIgnoreEventosMethodTypes, or no buttons when the entity or its base is missing. getView
 * reuses rows through a ViewHolder, resets each row with init, then sets the label, colours and
 * click handler for that row's method type. Handlers are registered with the login fragment's
 * addExclusiveClickableView and removed with removeExclusiveClickableView before a row is rebound,
 * so a recycled button never keeps a handler from another type. The Bnid, Jid and Apple buttons
 * open a LoginWebOpenIdFragment. For Bnid with a non-empty description, a consent dialog comes
 * first, and its next button is enabled only while the checkbox is ticked.
 */
package jp.co.calsazo.eventos.ui.base.adapter.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseLoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class OpenIdLoginListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = OpenIdLoginListAdapter.class.getSimpleName();

    private Context context;
    private ThemeColor themeColor;
    private BaseLoginFragment fragment;
    private LayoutInflater inflater;
    private int contentId;
    /**
     * Row source, one button per entry in list order, fixed when the adapter is constructed.
     */
    private List<LoginEntity.MethodType> types;
    /**
     * Kept for checkBnidDescription; a Bnid row exists only when the entity and its base were
     * non-null, so reading base.bnid_description there has both.
     */
    private LoginEntity loginEntity;
    private View view;

    public OpenIdLoginListAdapter(Context context, final int contentId, LoginEntity entity, BaseLoginFragment fragment, ThemeColor themeColor) {
        this.contentId = contentId;
        this.fragment = fragment;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null entity or missing base gives an empty list, so getCount returns 0 and no buttons
        // appear.
        types = entity != null && entity.base != null
                ? entity.base.getIgnoreEventosMethodTypes()
                : new ArrayList<LoginEntity.MethodType>();
        loginEntity = entity;
        this.themeColor = themeColor;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public LoginEntity.MethodType getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.view = convertView;

        final LoginEntity.MethodType type = getItem(position);
        OpenIdLoginListAdapter.ViewHolder viewHolder;
        // New rows always use the row_login_button layout; contentId is not a layout here but is
        // passed on to LoginWebOpenIdFragment.
        if (view == null) {
            viewHolder = new OpenIdLoginListAdapter.ViewHolder();

            view = inflater.inflate(R.layout.row_login_button, parent, false);
            viewHolder.login_button = view.findViewById(R.id.login_button);
            viewHolder.login_button_add_image = view.findViewById(R.id.login_button_add_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OpenIdLoginListAdapter.ViewHolder) view.getTag();
        }

        // init must run before the switch, because a recycled row may still carry another type's
        // image, label, disabled state or registered handler.
        init(viewHolder);

        // Each case sets the label or image, the colours and the click handler; a type with no
        // case keeps the blank, handler-less state left by init.
        switch (type) {
            case Bnid:
                viewHolder.login_button.setText(context.getString(R.string.login_open_sign_bnid));
                viewHolder.login_button.setColor(ContextCompat.getColor(context, R.color.color_black), ContextCompat.getColor(context, R.color.login_bnid_color), ContextCompat.getColor(context, R.color.login_bnid_color));
                // Bnid does not open the login directly but goes through checkBnidDescription,
                // which may ask for consent first.
                fragment.addExclusiveClickableView(viewHolder.login_button, new View.OnClickListener() { @Override public void onClick(View v) { checkBnidDescription(); } });
                break;
            case Au:
                viewHolder.login_button.setText(context.getString(R.string.login_open_register_au));
                viewHolder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_au_color), ContextCompat.getColor(context, R.color.login_au_color));
                fragment.addExclusiveClickableView(viewHolder.login_button, new View.OnClickListener() { @Override public void onClick(View v) { } });
                break;
            case Jid:
                viewHolder.login_button.setText(context.getString(R.string.login_open_sign_jid));
                viewHolder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_jid_color), ContextCompat.getColor(context, R.color.login_jid_color));
                // The listener captures the final type, so the opened fragment receives the method
                // this row was bound to.
                fragment.addExclusiveClickableView(viewHolder.login_button, new View.OnClickListener() { @Override public void onClick(View v) { fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, type), true); } });
                break;
            case Apple:
                // Apple has no text label; instead the sign_in_with_apple image is shown,
                // overriding the INVISIBLE state set by init.
                viewHolder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_apple_color), ContextCompat.getColor(context, R.color.login_apple_color));
                viewHolder.login_button_add_image.setImageResource(R.drawable.sign_in_with_apple);
                viewHolder.login_button_add_image.setVisibility(View.VISIBLE);
                fragment.addExclusiveClickableView(viewHolder.login_button, new View.OnClickListener() { @Override public void onClick(View v) { fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, type), true); } });
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * Returns a row to a neutral state: image hidden, label empty, handler unregistered and button
     * enabled.
     */
    private void init(ViewHolder viewHolder) {
        viewHolder.login_button_add_image.setVisibility(View.INVISIBLE);
        viewHolder.login_button.setText("");
        // Unregistering here keeps each button tied to exactly one handler, the one the switch
        // registers next.
        fragment.removeExclusiveClickableView(viewHolder.login_button);
        viewHolder.login_button.setEnabled(true);
    }

    /**
     * Shows a consent dialog before the Bnid login when a description is configured; with a null
     * or empty description the login opens at once.
     */
    private void checkBnidDescription() {
        String description = loginEntity.base.bnid_description;
        if (description == null || description.isEmpty()) {
            openBnid();
            return;
        }

        // Inflated with a null parent because the layout becomes the dialog's content, not a list
        // row.
        View layout = inflater.inflate(R.layout.dialog_login_confirm, null);
        layout.setBackgroundColor(themeColor.background.base);
        TextView textView = layout.findViewById(R.id.textView);
        CheckBox checkBox = layout.findViewById(R.id.checkBox);
        RoundButton nextButton = layout.findViewById(R.id.nextButton);
        RoundButton cancelButton = layout.findViewById(R.id.cancelButton);

        textView.setText(description);
        textView.setTextColor(themeColor.background.text);
        // Lets a description longer than the text view be scrolled inside it.
        textView.setMovementMethod(new ScrollingMovementMethod());

        // The unticked label is drawn at 70% opacity of the text colour, and onCheckedChanged
        // switches it to full opacity once ticked.
        checkBox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        checkBox.setText(R.string.login_agree);
        // States are matched in order: the first set applies when checked and uses the main
        // colour, while the empty set matches every other state.
        checkBox.setButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[] {
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.7f)
                }
        ));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                } else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                }

                // Next follows the checkbox, so the user cannot continue without agreeing, and
                // unticking disables it again.
                nextButton.setEnabled(isChecked);
            }
        });

        // Starts disabled to match the unticked checkbox.
        nextButton.setEnabled(false);
        nextButton.setThemeColor(themeColor);
        nextButton.setText(R.string.login_next);
        cancelButton.setThemeColor(themeColor);
        cancelButton.setText(R.string.common_cancel);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(layout);
        alert.setCancelable(true);
        // show() builds and displays the dialog; its handle lets both buttons below dismiss it.
        final AlertDialog alertDialog = alert.show();

        // Next closes the dialog before opening the Bnid login, so the dialog does not stay over
        // the new fragment.
        fragment.addExclusiveClickableView(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                openBnid();
            }
        });

        // Cancel only closes the dialog; setCancelable(true) also allows it to be dismissed
        // without either button.
        fragment.addExclusiveClickableView(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Opens the Bnid login page and adds it through the fragment's addFragment, passing true.
     */
    private void openBnid() {
        fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, LoginEntity.MethodType.Bnid), true);
    }

    /**
     * Caches the button and its overlay image so the lookup runs once per inflated row.
     */
    private class ViewHolder {
        RoundButton login_button;
        ImageView login_button_add_image;
    }
}
