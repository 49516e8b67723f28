/*
 * Keeps, per string key, an ordered list of IDs without duplicates and renders one key's list as
 * repeated "excluded" query parameters. For example, IDs 5 and 9 added under one key give
 * "&excluded=5&excluded=9". clearExcludedIds drops every key at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;

public class ExcludedIdTracker {

	private DelayQueue<Delayed> queue = new DelayQueue<>();

	private Set<Long> excludedIds = new HashSet<>();
	private Map<String,List<Long>> excludedIdsByKey = new HashMap<>();

	public void addExcludedId(String key,Long excludedId) {
		// A key that maps to null is treated like an absent one and gets a fresh list.
		if(!excludedIdsByKey.containsKey(key) || excludedIdsByKey.get(key) == null){
			excludedIdsByKey.put(key, new ArrayList<Long>());
		}

		// contains compares with Long.equals, so adding the same value twice keeps one entry.
		if(!excludedIdsByKey.get(key).contains(excludedId)) {
			excludedIdsByKey.get(key).add(excludedId);
		}
	}

	public String buildExcludedParams(String key) {
		StringBuilder params = new StringBuilder();

		// An unknown key, or any key after clearExcludedIds, yields an empty string.
		if(excludedIdsByKey.containsKey(key)) {
			for (Long excludedId : excludedIdsByKey.get(key)) {
				params.append("&excluded=");
				params.append(excludedId);
			}
		}

		return params.toString();
	}

	public void clearExcludedIds() {
		excludedIdsByKey.clear();
	}
}
