/*
 * Keeps search history in MMKV under two keys: one bean holds device ids in records and problem
 * ids in problemIds, and another holds typed keywords in records. Ids map to SearchResultBean with
 * type 0 for a device and 2 for a problem; getSearchResults builds that list, and the list
 * overload of updataSearchResults splits it back. The single-id and keyword updaters read the
 * stored bean, move the entry to the front, cap the list at nine and write it back. Every change
 * is therefore a read-modify-write of the whole bean.
 */
package com.dortavio.camera.tools

import android.text.TextUtils

import com.dortavio.camera.bean.searchdevices.OldSearchResultBean
import com.dortavio.camera.bean.searchdevices.SearchResultBean
import com.dortavio.camera.utils.MMKVUtil

/**
 * 统一设备搜索结果构建 和 操作
 */
object SearchDevicesManager {
    private var TAG = "SearchDevicesManager"

    //搜索结果的key
    private const val HISTORY_RECORDS_KEY = "HISTORY_RECORDS_KEY"

    //搜索关键字
    private const val KEYWORD_RECORDS_KEY = "KEYWORD_RECORDS_KEY"

    //1. get search results：
    fun getSearchResults(): ArrayList<SearchResultBean> {
        // Returns device ids first, then problem ids, each in stored order; missing or empty lists
        // add nothing, so when nothing is stored the result is an empty list.
        val oldSearchResultBean = MMKVUtil.getObject(HISTORY_RECORDS_KEY, OldSearchResultBean::class.java)
        //需要补充resultType区分是DeviceId 还是 ProblemId
        val searchResultList = java.util.ArrayList<SearchResultBean>()
        oldSearchResultBean?.let {
            if (it.records != null && it.records.size > 0) {
                //历史搜索的device_id
                for (value in it.records) {
                    searchResultList.add(SearchResultBean(value, 0))
                }
            }


            if (it.problemIds != null && it.problemIds.size > 0) {
                //历史搜索的problem_id
                for (value in it.problemIds) {
                    searchResultList.add(SearchResultBean(value, 2))
                }
            }
        }

        return searchResultList
    }

    //update search deviceId results：
    fun updataSearchResults(resultsList: ArrayList<SearchResultBean>) {
        // A fresh bean replaces the stored one, so an empty list clears both device and problem
        // history.
        val oldSearchResultBean = OldSearchResultBean()
        //concat list
        if (resultsList.size > 0) {

            val records: ArrayList<String> = ArrayList()
            val problemIds: ArrayList<String> = ArrayList()

            for (resultBean in resultsList) {

                // Types other than 0 and 2 are dropped.
                if (resultBean.getResultType() == 0) {
                    records.add(resultBean.getSearchId())
                } else if (resultBean.getResultType() == 2) {
                    problemIds.add(resultBean.getSearchId())
                }

                oldSearchResultBean.records = records
                oldSearchResultBean.problemIds = problemIds
            }
        }

        MMKVUtil.putObject(HISTORY_RECORDS_KEY, oldSearchResultBean)

    }


    //update search deviceId results：
    fun updataSearchResults(resultId: String, resultType: SearchType) {
        //concat list
        if (TextUtils.isEmpty(resultId)) return

        var searchResultsBean = MMKVUtil.getObject(HISTORY_RECORDS_KEY, OldSearchResultBean::class.java)
        if (searchResultsBean == null) {
            searchResultsBean = OldSearchResultBean()
        }

        // Identity comparison works here because enum constants are single instances.
        if(resultType === SearchType.DEVICE_ID) {
            if (searchResultsBean.records == null) searchResultsBean.records = ArrayList()

            // Example with nine records [a..i]: adding j gives [j,a..i], ten entries, and the last
            // one, i, is removed; adding an existing e removes it first, so it moves to the front
            // and the size stays nine.
            if (searchResultsBean.records.contains(resultId)) {
                searchResultsBean.records.removeAll(listOf(resultId))
            }
            searchResultsBean.records.add(0, resultId)
            if (searchResultsBean.records.size > 9) {
                searchResultsBean.records.removeAt(searchResultsBean.records.size - 1)
            }
        } else if (resultType === SearchType.PROBLEM_ID) {
            if (searchResultsBean.problemIds == null) searchResultsBean.problemIds = ArrayList()

            if (searchResultsBean.problemIds.contains(resultId)) {
                searchResultsBean.problemIds.removeAll(listOf(resultId))
            }
            searchResultsBean.problemIds.add(0, resultId)
            if (searchResultsBean.problemIds.size > 9) {
                // Only one entry was added, so index 9 is always the last one here.
                searchResultsBean.problemIds.removeAt(9)
            }
        }
        MMKVUtil.putObject(HISTORY_RECORDS_KEY, searchResultsBean)
    }


    //update search keyword：
    fun updataSearchKeyWord(searchText: String) {
        //concat list
        if (TextUtils.isEmpty(searchText)) return
        // Keywords use their own key, so they never mix with device or problem history; the same
        // front-insert and nine-entry cap apply.
        var oldSearchResultBean = MMKVUtil.getObject(KEYWORD_RECORDS_KEY, OldSearchResultBean::class.java)
        if (oldSearchResultBean == null) {
            oldSearchResultBean = OldSearchResultBean()
        }

        if (oldSearchResultBean!!.records == null) oldSearchResultBean!!.records = ArrayList()
        if (oldSearchResultBean!!.records.contains(searchText)) {
            oldSearchResultBean!!.records.removeAll(listOf(searchText))
        }
        oldSearchResultBean!!.records.add(0, searchText)

        if (oldSearchResultBean!!.records.size > 9) {
            oldSearchResultBean!!.records.removeAt(9)
        }
        MMKVUtil.putObject(KEYWORD_RECORDS_KEY, oldSearchResultBean)
    }

    //2. get searchKeywordsHistory results:
    fun getSearchHistoryKeywords(): ArrayList<String> {
        val searchResultsBean = MMKVUtil.getObject(KEYWORD_RECORDS_KEY, OldSearchResultBean::class.java)
        // Returns the stored list itself when it has entries, otherwise a new empty list.
        return if (searchResultsBean != null && searchResultsBean.records != null && searchResultsBean.records.size != 0) {
            searchResultsBean.records
        } else {
            ArrayList()
        }
    }

    //3.清除历史搜索关键字
    fun clearSearchHistoryKeywords() {
        MMKVUtil.putObject(KEYWORD_RECORDS_KEY, OldSearchResultBean())
    }

    //3. 清除历史problem搜索记录
    fun clearProblemResults() {
        // Only problem ids are cleared; device ids stay stored.
        val oldSearchResultBean = MMKVUtil.getObject(HISTORY_RECORDS_KEY, OldSearchResultBean::class.java)
        if (oldSearchResultBean != null) {
            //清除problemId
            oldSearchResultBean.problemIds = null
        }
        MMKVUtil.putObject(HISTORY_RECORDS_KEY, oldSearchResultBean)
    }

    //3. 清除deviceid历史搜索记录
    fun clearDeviceResults() {
        // Mirror of clearProblemResults: only device ids are cleared.
        val oldSearchResultBean = MMKVUtil.getObject(HISTORY_RECORDS_KEY, OldSearchResultBean::class.java)
        if (oldSearchResultBean != null) {
            //清除records
            oldSearchResultBean.records = null
        }
        MMKVUtil.putObject(HISTORY_RECORDS_KEY, oldSearchResultBean)
    }

    //3. 清除问题id和设备id历史搜索记录
    fun clearAllResults() {
        // Resets both device and problem history but leaves keywords untouched.
        MMKVUtil.putObject(HISTORY_RECORDS_KEY, OldSearchResultBean())
    }

}
