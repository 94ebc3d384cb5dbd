/*
 * Stores per-campaign page states, chiefly whether the user has entered each campaign, as one Gson
 * JSON array under a single SharedPreferences key. Every public method first calls
 * getCampaignPageStateList, which parses the array, drops entries whose updatedAt is older than
 * 180 days and writes the pruned list back, so even a read rewrites storage. The three
 * updateCampaignPageState overloads then rebuild the whole list, add a missing entry, or replace
 * one entry. Each of them serialises the full list again and stores it through
 * SharedPreferenceHelper.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import android.content.SharedPreferences

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

internal class LocalCampaignDataSource @Inject constructor(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Replaces the stored list with one entry per given campaign. isUserEntered comes from a
     * surviving old entry with the same id, otherwise false. States for campaigns missing from the
     * list are dropped, and an empty list stores an empty JSON array.
     */
    fun updateCampaignPageState(campaigns: List<Campaign>) {
        val currentCampaignPageStates = getCampaignPageStateList()

        // Each campaign scans the old list linearly. Duplicate campaign ids in the input produce
        // duplicate entries.
        val newCampaignPageStates = campaigns.map { it: Campaign ->
            CampaignPageState(
                campaignId = it.id,
                isUserEntered = currentCampaignPageStates.find { oldState -> oldState.campaignId == it.id }?.isUserEntered ?: false
            )
        }

        val json = gson.toJson(newCampaignPageStates)
        SharedPreferenceHelper.set(sharedPreferences, CAMPAIGN_PAGE_STATE_LIST_KEY, json)
    }

    /**
     * Appends a new entry with isUserEntered false only when no entry exists for this id. An
     * existing entry is left unchanged, and then nothing is written beyond the pruning done on
     * read.
     */
    fun updateCampaignPageState(campaign: Campaign) {
        val currentCampaignPageStates = getCampaignPageStateList()
        val campaignPageState = currentCampaignPageStates.find { it.campaignId == campaign.id }

        if (campaignPageState == null) {
            val newCampaignPageStates = currentCampaignPageStates.toMutableList().apply {
                this.add(
                    CampaignPageState(
                        campaignId = campaign.id,
                        isUserEntered = false
                    )
                )
            }

            val json = gson.toJson(newCampaignPageStates)
            SharedPreferenceHelper.set(sharedPreferences, CAMPAIGN_PAGE_STATE_LIST_KEY, json)
        }
    }

    /**
     * Works as an upsert: removes the first entry with the same campaignId, then appends the given
     * state, so the updated entry moves to the end of the list.
     */
    fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        val currentCampaignPageStates = getCampaignPageStateList()
        val oldState = currentCampaignPageStates.find { it.campaignId == campaignPageState.campaignId }

        // Remove the old CampaignPageState
        currentCampaignPageStates.remove(oldState)

        // Add the new CampaignPageState
        currentCampaignPageStates.add(campaignPageState)

        val json = gson.toJson(currentCampaignPageStates)
        SharedPreferenceHelper.set(sharedPreferences, CAMPAIGN_PAGE_STATE_LIST_KEY, json)
    }

    /**
     * Reads the JSON under the key, falling back to SharedPreferenceHelper.defaultString when the
     * key is absent.
     */
    private fun getCampaignPageStateList(): MutableList<CampaignPageState> {
        val json = sharedPreferences.getString(CAMPAIGN_PAGE_STATE_LIST_KEY, SharedPreferenceHelper.defaultString) as String
        // An empty stored string returns a fresh empty list without writing anything.
        if (json.isEmpty()) {
            return arrayListOf()
        }

        // The anonymous TypeToken keeps the generic List<CampaignPageState> type, so Gson builds
        // CampaignPageState objects instead of generic maps.
        val typeToken = object : TypeToken<List<CampaignPageState>>() {}.type
        val loadedCampaignPageStates: List<CampaignPageState> = gson.fromJson(json, typeToken)
        // Keeps entries whose updatedAt is strictly later than now minus the keep time. For
        // example, an entry updated 181 days ago is dropped, while one updated 179 days ago stays.
        val filteredCampaignPageStates = loadedCampaignPageStates.filter {
            it.updatedAt > System.currentTimeMillis() - CAMPAIGN_PAGE_STATE_KEEP_TIME
        }

        // Writes the pruned list back on every read, so expired entries leave storage even when
        // the caller only fetches.
        SharedPreferenceHelper.set(sharedPreferences, CAMPAIGN_PAGE_STATE_LIST_KEY, gson.toJson(filteredCampaignPageStates))
        return filteredCampaignPageStates.toMutableList()
    }

    /**
     * Returns null when no surviving entry matches, including one that expired during this call.
     */
    fun fetchCampaignPageState(campaignId: String): CampaignPageState? {
        val currentCampaignPageStates = getCampaignPageStateList()
        return currentCampaignPageStates.find { it.campaignId == campaignId }
    }

    companion object {
        private const val CAMPAIGN_PAGE_STATE_LIST_KEY = "BOOSTER_CAMPAIGN_PAGE_STATE_LIST"
        /**
         * 180 days in milliseconds: 180 × 24 × 60 × 60 × 1000 = 15,552,000,000. The 1000L operand
         * makes the product Long, which is needed because the result exceeds Int's range.
         */
        private const val CAMPAIGN_PAGE_STATE_KEEP_TIME = 180 * 24 * 60 * 60 * 1000L
    }
}
