// Stand-in for the eventos venue map library (tokyo.eventos.livemap): a booth row with its favourite
// button, which reports taps to the FavoriteListener.
package tokyo.eventos.livemap.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;

public class EMPoiView extends LinearLayout {
    public interface FavoriteListener {
        void onClickFavorite(EMPoiView poiView, EMVenuePoiEntity item);
    }

    private final Button favoriteButton;

    public EMPoiView(Context context, final EMVenuePoiEntity item, String title, final FavoriteListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(title);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        favoriteButton = new Button(context);
        addView(favoriteButton);
        setFavoriteButton(item.isFavorite());
        favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClickFavorite(EMPoiView.this, item);
            }
        });
    }

    public void setFavoriteButton(boolean favorite) {
        favoriteButton.setSelected(favorite);
        favoriteButton.setText(favorite ? "\u2605" : "\u2606");
    }
}
