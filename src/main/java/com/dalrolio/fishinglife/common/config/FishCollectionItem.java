/*
 * Carries one species' catch record: a count plus length and weight extremes, each paired with the
 * matching weight or length. getJSONString and setJSONString convert all ten fields to and from a
 * flat JSON object whose keys equal the field names. FishCollection stores one such string per
 * slot.
 */
package com.dalrolio.fishinglife.common.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鱼种收集
 */
public class FishCollectionItem {

	private int fishId; // 鱼ID,收集鱼用到
	private int totalNum; // 总数
	private float maxLength; // 最大长度
	private float maxLengthWeight; // 最大长度时的重量
	private float minLength; // 最小长度
	private float minLengthWeight; // 最小长度的重量
	private float maxQuality; // 最大重量
	private float maxQualityLength; // 最大重量时的长度
	private float minQuality; // 最小重量
	private float minQualityLength; // 最小重量时的长度

	/**
	 * All ten keys must be present, or getInt or getString throws JSONException. The setters run
	 * one by one, so fields before the failing key are already overwritten. Floats are read
	 * through getString and Float.valueOf: a number such as 12.5 written by getJSONString comes
	 * back as the string "12.5" and parses to 12.5f, while a non-numeric string throws
	 * NumberFormatException.
	 */
	public void setJSONString(String strJson) throws JSONException {
		JSONObject json = new JSONObject(strJson);
		setFishId(json.getInt("fishId"));
		setTotalNum(json.getInt("totalNum"));
		setMaxLength(Float.valueOf(json.getString("maxLength")));
		setMaxLengthWeight(Float.valueOf(json.getString("maxLengthWeight")));
		setMinLength(Float.valueOf(json.getString("minLength")));
		setMinLengthWeight(Float.valueOf(json.getString("minLengthWeight")));
		setMaxQuality(Float.valueOf(json.getString("maxQuality")));
		setMaxQualityLength(Float.valueOf(json.getString("maxQualityLength")));
		setMinQuality(Float.valueOf(json.getString("minQuality")));
		setMinQualityLength(Float.valueOf(json.getString("minQualityLength")));
	}

	/**
	 * Floats are stored as JSON numbers, not strings. A NaN or infinite value makes put throw
	 * JSONException.
	 */
	public String getJSONString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("fishId", getFishId());
		json.put("totalNum", getTotalNum());
		json.put("maxLength", getMaxLength());
		json.put("maxLengthWeight", getMaxLengthWeight());
		json.put("minLength", getMinLength());
		json.put("minLengthWeight", getMinLengthWeight());
		json.put("maxQuality", getMaxQuality());
		json.put("maxQualityLength", getMaxQualityLength());
		json.put("minQuality", getMinQuality());
		json.put("minQualityLength", getMinQualityLength());
		return json.toString();
	}

	public int getFishId() {
		return fishId;
	}

	public void setFishId(int fishId) {
		this.fishId = fishId;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public float getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(float maxLength) {
		this.maxLength = maxLength;
	}

	public float getMaxLengthWeight() {
		return maxLengthWeight;
	}

	public void setMaxLengthWeight(float maxLengthWeight) {
		this.maxLengthWeight = maxLengthWeight;
	}

	public float getMinLength() {
		return minLength;
	}

	public void setMinLength(float minLength) {
		this.minLength = minLength;
	}

	public float getMinLengthWeight() {
		return minLengthWeight;
	}

	public void setMinLengthWeight(float minLengthWeight) {
		this.minLengthWeight = minLengthWeight;
	}

	public float getMaxQuality() {
		return maxQuality;
	}

	public void setMaxQuality(float maxQuality) {
		this.maxQuality = maxQuality;
	}

	public float getMaxQualityLength() {
		return maxQualityLength;
	}

	public void setMaxQualityLength(float maxQualityLength) {
		this.maxQualityLength = maxQualityLength;
	}

	public float getMinQuality() {
		return minQuality;
	}

	public void setMinQuality(float minQuality) {
		this.minQuality = minQuality;
	}

	public float getMinQualityLength() {
		return minQualityLength;
	}

	public void setMinQualityLength(float minQualityLength) {
		this.minQualityLength = minQualityLength;
	}

}
