/*
 * Supplies canned native-ad JSON responses for debug runs. shouldShowTestAd reads the debug flag
 * and the test-ad fraction from Configuration and makes one random draw, while nextTestAdResponse
 * reads the testAdsVideos and testAdsImages flags to pick one of three fixed pools and returns a
 * random entry from it. The pools are static final arrays filled once when the class loads and
 * never written afterwards. No other state is kept, so the two methods are independent and can be
 * called in any order or repeatedly.
 */
package unnamed;

import com.adclient.android.sdk.Configuration;

import java.util.Random;

/**
 * Holds only static members, so every caller shares the same three response pools and the same
 * Configuration-driven choices.
 */
public final class TestAdProvider {

    /**
     * Three native-ad JSON responses, each with an impression beacon, a click beacon, matching
     * bannerId and placementId values (60001 to 60003 with 90001 to 90003), a title, description,
     * call-to-action text, rating, one icon, one image, one video entry and a clickUrl. Only the
     * beacon array is split over several lines with embedded newlines and indentation; the rest of
     * each string sits on one line. Any JSON reader used on them has to accept that whitespace.
     */
    private static final String[] videoAdResponses = new String[]{
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }],\"bannerId\":60001,\"placementId\":90001,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://cdn.example/files/5/445/1021/1463638702142889555.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60002&p=90002&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60002&p=90002&\"\n" +
                    "    }],\"bannerId\":60002,\"placementId\":90002,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60003&p=90003&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60003&p=90003&\"\n" +
                    "    }],\"bannerId\":60003,\"placementId\":90003,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Three image-only responses with bannerId 60004 to 60006 and placementId 90004 to 90006,
     * built like the video ones but without a video entry. The first of them has no videos key at
     * all, while the second and third carry an empty videos array. Any reader of these responses
     * therefore sees both forms.
     */
    private static final String[] imageAdResponses = new String[]{
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60004&p=90004&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60004&p=90004&\"\n" +
                    "    }],\"bannerId\":60004,\"placementId\":90004,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60005&p=90005&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60005&p=90005&\"\n" +
                    "    }],\"bannerId\":60005,\"placementId\":90005,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60006&p=90006&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60006&p=90006&\"\n" +
                    "    }],\"bannerId\":60006,\"placementId\":90006,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Six responses: entries 0 to 2 repeat the three video responses and entries 3 to 5 repeat the
     * three image responses, character for character. The strings are separate literals here, so
     * editing a response in one of the other pools does not change it here. Keep the two copies in
     * step by hand.
     */
    private static final String[] mixedAdResponses = new String[]{
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }],\"bannerId\":60001,\"placementId\":90001,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://cdn.example/files/5/445/1021/1463638702142889555.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60002&p=90002&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60002&p=90002&\"\n" +
                    "    }],\"bannerId\":60002,\"placementId\":90002,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60003&p=90003&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60003&p=90003&\"\n" +
                    "    }],\"bannerId\":60003,\"placementId\":90003,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60004&p=90004&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60004&p=90004&\"\n" +
                    "    }],\"bannerId\":60004,\"placementId\":90004,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60005&p=90005&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60005&p=90005&\"\n" +
                    "    }],\"bannerId\":60005,\"placementId\":90005,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60006&p=90006&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60006&p=90006&\"\n" +
                    "    }],\"bannerId\":60006,\"placementId\":90006,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/files/5/445/1021/du3Dme6ovCo.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Returns true only when Configuration reports a debug build and the random draw in
     * passesTestAdsPercent succeeds. Outside debug it is always false, whatever value
     * testAdsPercent holds. In debug, separate calls can give different answers because each call
     * makes a fresh draw.
     */
    static boolean shouldShowTestAd() {
        // The && short-circuits, so no random number is drawn unless isDebug() is true.
        return Configuration.isDebug() && passesTestAdsPercent();
    }

    /**
     * Makes one independent draw on each call. No result is cached, so the outcome of one call
     * does not affect the next.
     */
    private static boolean passesTestAdsPercent() {
        // Math.random() returns a value in [0, 1), so testAdsPercent acts as a fraction rather
        // than a 0 to 100 percentage. For example, 0.25 passes about one call in four. A value of
        // 0 or below never passes, and any value of 1 or above always passes.
        return Math.random() < Configuration.testAdsPercent;
    }

    /**
     * Picks a pool from the two Configuration flags and returns one of its strings, chosen
     * uniformly at random. The result is never null and no exception is thrown, because every pool
     * is non-empty. It does not check shouldShowTestAd itself, so a caller that wants the debug
     * and percentage gate has to call that method first.
     */
    static String nextTestAdResponse() {
        // Refers to one of the static arrays rather than a copy, so it must only be read.
        String[] adResponses;
        // Videos on and images off selects the three video-only responses.
        if (Configuration.testAdsVideos && !Configuration.testAdsImages) {
            adResponses = videoAdResponses;
        } else if (!Configuration.testAdsVideos && Configuration.testAdsImages) {
            // Images on and videos off selects the three image-only responses.
            adResponses = imageAdResponses;
        } else {
            // Covers both flags true and both flags false, so turning off both media types still
            // yields ads, drawn from the combined pool.
            adResponses = mixedAdResponses;
        }
        // A new Random seeded by the runtime is created on every call, so picks do not repeat in a
        // fixed sequence from one call to the next.
        Random random = new Random();
        // nextInt(length) returns an index from 0 up to length minus 1, so every entry of the
        // chosen pool can come back. In the mixed pool, with a length of 6, indexes 0 to 2 give a
        // video response and 3 to 5 give an image response, so each kind comes up about half the
        // time.
        return adResponses[random.nextInt(adResponses.length)];
    }
}
