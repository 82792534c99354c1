/*
 * Turns a caught fish into a random length and weight, folds them into the saved collection entry
 * for that species, and decides whether the catch earns a card. getCatchedFishCard drives the
 * flow. The private update rolls the size, stores it in the length and weight fields, reports it
 * to SailingConditionRecorder and compares it with the entry's extremes. The card is then built
 * from those fields, so the update must run first. One shared instance is created lazily by
 * getInstance and reused afterwards.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.FishCollectionItem;
import com.dalrolio.fishinglife.common.constant.FishConst;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CatchedFishCardFactory {

	private static CatchedFishCardFactory catchedFishCardFactory;
	private static final int NORMAL = 0;
	private static final int NEWFISH = 1;
	private static final int NEWRECORD = 2;
	/**
	 * Set by each update and read right after by getCatchedFishCard, so they hold only the most
	 * recent catch.
	 */
	private float length;
	private float weight;

	public static CatchedFishCardFactory getInstance() {
		if (catchedFishCardFactory == null) {
			catchedFishCardFactory = new CatchedFishCardFactory();
		}
		return catchedFishCardFactory;
	}

	private CatchedFishCardFactory() {
		super();
	}

	/**
	 * Takes a 1-based fish id, while the update works on the 0-based index. It returns a card
	 * flagged as new for a first catch, an unflagged card when a record falls, and null for an
	 * ordinary catch.
	 */
	public CatchFishCardSprite getCatchedFishCard(int t_FishId) {
		CatchFishCardSprite catchFishCardSprite = null;
		int result = setFishCollectionItemByFishId(t_FishId - 1);
		if (result == NEWFISH) {
			catchFishCardSprite = new CatchFishCardSprite(t_FishId, true,
					String.valueOf(length), String.valueOf(weight));
		} else {
			if (result == NEWRECORD) {
				catchFishCardSprite = new CatchFishCardSprite(t_FishId, false,
						String.valueOf(length), String.valueOf(weight));
			}
		}
		return catchFishCardSprite;
	}

	// 根据ID号更新配置文件（图鉴中的对应鱼种的状态），NEWFISH:新发现，NEWRECORD:新纪录，NORMAL一般情况
	private int setFishCollectionItemByFishId(int t_FishId) {
		FishCollectionItem fci = AppConfig.getInstance().getFishCollection()
				.getFishCollectionItem(t_FishId);

		// The row is read in the order of getRandomFishAttribute's parameters: max weight, min
		// weight, max length, min length.
		float data[] = FishConst.COLLECTION_TADA[t_FishId];

		float temp[] = getRandomFishAttribute(data[0], data[1], data[2],
				data[3]);
		this.length = temp[0];
		this.weight = temp[1];
		SailingConditionRecorder.getInstance()
				.recordPortACondition(this.weight);
		// The recorder calls take the 1-based id again, hence the + 1.
		SailingConditionRecorder.getInstance().recordPortCCondition(
				t_FishId + 1, weight);
		SailingConditionRecorder.getInstance().recordPortDCondition(
				t_FishId + 1);
		int result = NORMAL;
		boolean isNewRecord = false;

		fci.setTotalNum(fci.getTotalNum() + 1);
		// The count was just raised, so a value below 2 means this is the first catch of the
		// species, and every extreme starts from it.
		if (fci.getTotalNum() < 2) {
			fci.setMaxLength(length);
			fci.setMinLength(length);
			fci.setMaxQualityLength(length);
			fci.setMinQualityLength(length);
			fci.setMaxQuality(weight);
			fci.setMinQuality(weight);
			fci.setMaxLengthWeight(weight);
			fci.setMinLengthWeight(weight);

			result = NEWFISH;
		} else {
			// The comparisons are strict, so tying a min or max is not a record. Weight and length
			// are checked separately, and a change to either one makes the result NEWRECORD.
			if (weight < fci.getMinQuality()) {
				fci.setMinQuality(weight);
				fci.setMinQualityLength(length);
				isNewRecord = true;
			} else if (weight > fci.getMaxQuality()) {
				fci.setMaxQuality(weight);
				fci.setMaxQualityLength(length);
				isNewRecord = true;
			}

			if (length < fci.getMinLength()) {
				fci.setMinLength(length);
				fci.setMinLengthWeight(weight);
				isNewRecord = true;
			} else if (length > fci.getMaxLength()) {
				fci.setMaxLength(length);
				fci.setMaxLengthWeight(weight);
				isNewRecord = true;
			}
			if (isNewRecord) {
				result = NEWRECORD;
			}
		}

		return result;
	}

	private float[] getRandomFishAttribute(float max_weight,
			float min_weight, float max_length, float min_length) {
		// 生成每段比例数
		float[] result = new float[2];
		// The length range is cut into five equal pieces.
		float rangePerPieceLength = (max_length - min_length) / 5;
		float newLength = 0;
		// nextInt(11) gives 0 to 10, and 10 % 10 folds to 0, so 0 has a 2/11 chance and 1 to 9
		// have 1/11 each. The switch maps this to pieces 0 to 4 with chances 2/11, 2/11, 4/11,
		// 2/11 and 1/11, favouring the middle piece. The tenth below is drawn the same way.
		int probLen = FishConst.rand.nextInt(11) % 10;
		int probLenDecimal = FishConst.rand.nextInt(11) % 10;
		// A tenth from 0.0 to 0.9 is added to the piece start. For example, with min 10 and max 20
		// the piece width is 2, probLen 4 picks piece 2, and a decimal of 3 gives 14.3.
		float probLenFord = (float) (probLenDecimal / 10.);

		switch (probLen) {
		case 0:
			newLength = (0 * rangePerPieceLength + min_length) + probLenFord;
			break;
		case 1:
		case 2:
			newLength = (1 * rangePerPieceLength + min_length) + probLenFord;
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			newLength = (2 * rangePerPieceLength + min_length) + probLenFord;
			break;
		case 7:
		case 8:
			newLength = (3 * rangePerPieceLength + min_length) + probLenFord;
			break;
		case 9:
			newLength = (4 * rangePerPieceLength + min_length) + probLenFord;
			break;
		}

		// The weight is interpolated linearly from where the length sits in its range. Continuing
		// the example with weights 1 to 5 gives 4 * 4.3 / 10 + 1 = 2.72, which is then moved by up
		// to 0.4 either way.
		float basicWeight = ((max_weight - min_weight) * (newLength - min_length))
				/ (max_length - min_length) + min_weight;
		float newWeight = 0;
		if (FishConst.rand.nextBoolean()) {
			// nextInt(11) / 10f gives 0.0 to 1.0, so the weight moves by up to a tenth of its range.
			newWeight = basicWeight
					+ FishConst.rand.nextInt(11) / 10f
							* (max_weight - min_weight) / 10;

		} else {
			newWeight = basicWeight
					- FishConst.rand.nextInt(11) / 10f
							* (max_weight - min_weight) / 10;
		}
		DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));

		// The US symbols give the point that Float.valueOf reads, whatever the default locale.
		result[0] = Float.valueOf(df.format(newLength));

		// The length is kept at one decimal and the weight at three, so the stored records compare
		// the rounded values.
		df = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.US));
		result[1] = Float.valueOf(df.format(newWeight));
		return result;
	}
}
