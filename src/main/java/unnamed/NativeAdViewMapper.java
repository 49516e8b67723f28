/*
 * Records, for one bound ad view, which view id stands for each ad element, so callers can later
 * find those views inside a layout. create copies the value from viewBinder.a for each of the
 * twelve element types into a map and captures the text already shown in the sponsored view.
 * findView resolves an element through that map. collectViews and collectChildViews flatten a view
 * tree into a list, skipping privacy-icon subtrees and optionally narrowing the list to ids listed
 * by the binder.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * General class implementation that performs a search of corresponding views of ViewBinder for every ad view types
 */
public class NativeAdViewMapper {

    /**
     * Shared result of a failed create: its map is empty, so findView returns null for every type
     * and getSponsoredText returns null.
     */
    static final NativeAdViewMapper EMPTY = new NativeAdViewMapper();

    /**
     * Element type to view id; a type missing here, or stored as null, makes findView return null.
     */
    private Map<AdClientNativeAdBinder.ViewType, Integer> viewIds = new HashMap<>();
    private String sponsoredText;

    private NativeAdViewMapper() {
        viewIds = new HashMap<>();
    }

    /**
     * Each type is stored even when the binder yields null, and only a ClassCastException falls
     * back to EMPTY, dropping any ids already stored.
     */
    @NonNull
    public static NativeAdViewMapper create(@NonNull View adView, @NonNull AdClientNativeAdBinder viewBinder) {
        NativeAdViewMapper nativeAdViewMapper = new NativeAdViewMapper();
        try {
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.SUBTITLE_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.SUBTITLE_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.RATING_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.RATING_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW));
            nativeAdViewMapper.putViewId(AdClientNativeAdBinder.ViewType.MEDIA_VIEW,
                    viewBinder.a(AdClientNativeAdBinder.ViewType.MEDIA_VIEW));

            // The sponsored text is read once, at creation, so later changes to that view are not
            // reflected.
            View sponsoredTextView = adView.findViewById(viewBinder.a(AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
            if (sponsoredTextView != null && sponsoredTextView instanceof TextView) {
                nativeAdViewMapper.sponsoredText = ((TextView) sponsoredTextView).getText().toString();
            }
        } catch (ClassCastException exception) {
            AdClientLog.w("AdClientSDK", "Could not cast from id in ViewBinder to expected View type",
                    exception);
            return EMPTY;
        }
        return nativeAdViewMapper;
    }


    private void putViewId(AdClientNativeAdBinder.ViewType viewType, Integer viewId) {
        viewIds.put(viewType, viewId);
    }

    public View findView(View mainView, AdClientNativeAdBinder.ViewType viewType) {
        // findViewById searches mainView and all of its descendants; a type with no id gives null.
        Integer viewId = viewIds.get(viewType);
        return viewId == null ? null : mainView.findViewById(viewId);
    }

    public String getSponsoredText() {
        return sponsoredText;
    }

    /**
     * For a tree yielding [root(id 1), button(id 5), text(id 7)] and a binder list of [5], the
     * result is [button]; with a list of [9] nothing matches and all three views are returned.
     */
    public List<View> collectViews(View contentView, AdClientNativeAdBinder adClientNativeAdBinder, List<Integer> privacyIconViewIds) {
        List<View> viewList = new ArrayList<>();
        if (contentView != null) {
            viewList.addAll(collectChildViews(contentView, privacyIconViewIds));
        }
        // if the binder lists view ids, keep only the found views with those ids, unless none match
        if (adClientNativeAdBinder.a() != null && adClientNativeAdBinder.a().size() > 0) {
            List<View> clickableViews = new ArrayList<>();
            for (View view : viewList) {
                // Ids of zero or below, such as View.NO_ID, never count as clickable.
                if (view != null && view.getId() > 0 && adClientNativeAdBinder.a().contains(view.getId())) {
                    clickableViews.add(view);
                }
            }
            if (clickableViews.size() > 0) {
                viewList = clickableViews;
            }
        }
        return viewList;
    }

    /**
     * Pre-order walk: for root(1) with children a(2) and b(3), b holding c(4), and privacy ids
     * [3], the result is [root, a], because a matching view is dropped together with its whole
     * subtree.
     */
    public List<View> collectChildViews(View view, List<Integer> privacyIconViewIds) {
        List<View> viewList = new ArrayList<>();
        if (view != null) {
            Integer viewId = view.getId();
            if (privacyIconViewIds != null && privacyIconViewIds.contains(viewId)) {
                return viewList;
            }
            viewList.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = ((ViewGroup) view);
                if (viewGroup.getChildCount() > 0) {
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childView = viewGroup.getChildAt(i);
                        viewList.addAll(collectChildViews(childView, privacyIconViewIds));
                    }
                }
            }
        }
        return viewList;
    }
}
