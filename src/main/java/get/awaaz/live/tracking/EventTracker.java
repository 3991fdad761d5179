/*
 * Turns taps and JSON deep-link descriptions into analytics events and navigation. Three helpers
 * parse a JSON object and visit each key. Two of them pass each key and value to
 * Navigator.openDeepLink, one with an empty source and null parameters, the other with the
 * caller's endUrl and parameters. fillBundle copies the pairs into a Bundle as strings. The click
 * handlers first log an event through the analytics EventTracker singleton and then open the
 * matching screen through Navigator. A JSONException is printed and swallowed.
 */
package get.awaaz.live.tracking;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import get.awaaz.live.db.entity.NewsItemEntity;
import get.awaaz.live.feed.City;
import get.awaaz.live.feed.FeedCard;
import get.awaaz.live.feed.FeedCardItem;
import get.awaaz.live.feed.NewsItem2;
import get.awaaz.live.feed.Reporter2;
import get.awaaz.live.model.response.location.Location;
import get.awaaz.live.model.response.news.Reporter;
import get.awaaz.live.views.helper.Navigator;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {


    public static void openDeepLinks(Context context, String json) {


        try {
            // Text that is not a JSON object throws JSONException here, before the loop starts, so
            // no link is opened.
            JSONObject jsonObject = new JSONObject(json);


            Iterator<String> jsonKeys = jsonObject.keys();
            while (jsonKeys.hasNext()) {
                String key = jsonKeys.next();


                // opt returns the value as stored, which may be a string, a number or a nested
                // object, so Navigator receives it without conversion.
                Object value = jsonObject.opt(key);

                // Each key is treated as its own deep link, so an object with two keys leads to
                // two openDeepLink calls. There is no caller context here, so the call gets an
                // empty endUrl and null parameters.
                Navigator.openDeepLink(
                        context,
                        key,
                        value,
                        "",
                        null
                );
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    public static void fillBundle(Bundle bundle, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            Iterator<String> jsonKeys = jsonObject.keys();
            while (jsonKeys.hasNext()) {
                String key = jsonKeys.next();


                // The key is matched ignoring case, so {"Tab_Position": 2} is stored as "3". A
                // value that is not an integer throws NumberFormatException, which the
                // JSONException catch below does not handle.
                if (key.equalsIgnoreCase("tab_position")) {

                    // tab_position is passed on incremented by one
                    bundle.putString(key, Integer.toString(Integer.parseInt(jsonObject.opt(key).toString()) + 1));

                } else {

                    // optString turns any other value into text, for example the number 5 becomes
                    // "5", so the bundle holds only strings.
                    bundle.putString(key, jsonObject.optString(key));

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as openDeepLinks, but every deep link receives endUrl and parameters.
     */
    public static void openDeepLinksWithSource(Context context, String json, String endUrl, HashMap<String, Object> parameters) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            Iterator<String> jsonKeys = jsonObject.keys();
            while (jsonKeys.hasNext()) {
                String key = jsonKeys.next();


                // The loop matches openDeepLinks, except that every call carries the caller's
                // endUrl and parameters map.
                Object value = jsonObject.opt(key);


                Navigator.openDeepLink(
                        context,
                        key,
                        value,
                        endUrl,
                        parameters
                );
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackItemClick(Context context, FeedCardItem item, FeedCard feedCard, HashMap<String, Object> parameters) {
        // Item types with no case here do nothing. CATEGORY reads its node but neither tracks
        // anything nor navigates.
        switch (item.item_type()) {


            case REPORTER: {

                Reporter2 reporter = item.node().fragments().feedCardItemNode().fragments().hCReporter();

                // A reporter tap is logged with the reporter's name and id before the reporter
                // page is opened from the feed data.
                get.awaaz.live.analytics.EventTracker.INSTANCE.trackReporterTab(context, parameters, reporter.name(), reporter.id());

                Navigator.openReporterFromData(context, reporter);

                break;
            }
            case CATEGORY:
                item.node().fragments().feedCardItemNode().fragments().hCCategory();


                break;
            case LOCATION: {

                City location = item.node().fragments().feedCardItemNode().fragments().city();
                // The analytics tracker and Navigator both take a Location, so only the City's id
                // and name are copied into a new one. Its other fields keep their defaults.
                Location location1 = new Location();
                location1.setId(location.getId());
                location1.setName(location.getName());

                get.awaaz.live.analytics.EventTracker.INSTANCE.trackCityChange(context, parameters, location1);


                // The cast fixes which parameter type the null argument has, and no image view is
                // passed.
                Navigator.openCity(context, location1, (ImageView) null);
                break;
            }
            case POLL: {


                // A poll tap logs a home-tab view rather than an item-specific event, then opens
                // the poll by id with an empty source string.
                get.awaaz.live.analytics.EventTracker.INSTANCE.trackHomeTabView(context, parameters);
                Navigator.openPollById(context, item.node().fragments().feedCardItemNode().fragments().pollItem().getId(), "", parameters);


                break;
            }
            case IMAGE:

                // The image's cta string must be a JSON deep-link object. The card's title is
                // passed as endUrl, so each link opened from it carries that title.
                openDeepLinksWithSource(context, item.node().fragments().feedCardItemNode().fragments().feedCardItemImage().cta(), feedCard.getTitle(), parameters);


                break;
            case NEWS_ITEM:

                // A news item is opened as a link made by appending its id to the configured story
                // share URL, with a null value and "Feed card" as the source.
                Navigator.openDeepLink(
                        context,
                        get.awaaz.live.config.ConfigProvider.INSTANCE.getConfig().getStoryShareUrl() + item.node().fragments().feedCardItemNode().fragments().newsItemFeedCard().getId(),
                        null,
                        "Feed card",
                        parameters
                );

                break;
        }
    }


    public static void trackCardClick(Context context, NewsItem2 newsItem, HashMap<String, Object> parameters) {
        // A card tap logs a reporter-tab event with the card reporter's name and id and opens that
        // reporter's page.
        Reporter2 reporter = newsItem.getReporter().getFragments().getReporter();
        get.awaaz.live.analytics.EventTracker.INSTANCE.trackReporterTab(context, parameters, reporter.name(), reporter.id());


        Navigator.openReporterFromData(context, reporter);
    }

    public static void trackReporterClick(Context context, NewsItemEntity newsItem, HashMap<String, Object> parameters) {
        // This does the same as trackCardClick, but starts from a stored entity whose Reporter
        // model is opened directly with openReporter.
        Reporter reporter = newsItem.getReporter();
        get.awaaz.live.analytics.EventTracker.INSTANCE.trackReporterTab(context, parameters, reporter.getName(), reporter.getId());


        Navigator.openReporter(context, reporter);
    }


    public static void openReporterByUsername(Context context, String name, String params) {

        // The call passes name and params to Navigator unchanged.
        Navigator.openReporterByUsername(context, name, params);


    }


}
