// Stand-in for the Baidu Map SDK's SuggestionResult. The stand-in SuggestionSearch is never asked
// for suggestions, so none is ever delivered.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
}
