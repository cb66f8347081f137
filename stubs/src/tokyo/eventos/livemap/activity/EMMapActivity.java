// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the venue map screen, plain:
// the start position from the "startup-option" extra and one row per booth in EMConstants.BOOTHS
// with its favourite button.
package tokyo.eventos.livemap.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.view.EMPoiView;

public class EMMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Bundle option = getIntent().getBundleExtra("startup-option");
        if (option != null) {
            TextView position = new TextView(this);
            position.setText(option.getString("latitude") + ", " + option.getString("longitude")
                    + "  zoom " + option.getString("zoom") + "  bearing " + option.getString("bearing"));
            list.addView(position);
        }
        for (Map.Entry<String, HashMap<String, String>> e : EMConstants.BOOTHS.entrySet()) {
            HashMap<String, String> booth = e.getValue();
            EMVenuePoiEntity poi = new EMVenuePoiEntity(Integer.parseInt(e.getKey()), "true".equals(booth.get("favorite")));
            String html = booth.get("html");
            String title = html != null ? Html.fromHtml(html).toString().trim().split("\n")[0] : e.getKey();
            list.addView(new EMPoiView(this, poi, title.isEmpty() ? e.getKey() : title, EMConstants.favoriteListener));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
