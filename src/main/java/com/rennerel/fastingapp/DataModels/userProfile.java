/*
 * Stores one user's profile as plain mutable state: eighteen strings, two string lists, three
 * Dates, three booleans, five boxed Float measurements and two ints. It has no behaviour beyond a
 * get and set pair for each field. Nothing is validated, converted or copied: each value is kept
 * exactly as handed in, and each getter returns that same object. Paired values such as a weight
 * in kg and in lb are independent fields, so keeping them consistent is up to the callers.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;
import java.util.List;

public class userProfile {

    /**
     * Every one of these is a free-form String with no format check, including age and the unit
     * and time zone fields, so numeric or enumerated values must be parsed and checked by whoever
     * reads them.
     */
    private String UID,age,device_model,displayName,distanceUnit,fastingFamiliarity,fastingGoal,gender,heightUnit,hungerTiming,memberShip,platform,premiumType ,profilePic,signupMethod,timeZone,waterUnit,weightUnit;
    /**
     * The list references are stored as given, so later changes to a list made through the
     * caller's reference or through the getter also change this profile.
     */
    private List<String> achivePreference, dietPreference;
    /**
     * java.util.Date is mutable and is held by reference, so changing a Date object after setting
     * it also changes the value stored here.
     */
    private Date appStartDate,premiumEnd,premiumStart;
    /**
     * These primitives default to false when the no-argument constructor is used.
     */
    private boolean fitnessTracker,premiumStatus,weightLossMileStone;
    /**
     * These are boxed Float values and may be null. Unboxing a null into a float, for example in
     * arithmetic, throws NullPointerException, so readers must check for null first.
     */
    private Float goalWeightInKg,goalWeightInLb,heightInFtInch,startWeightInKg,startWeightInLb;
    /**
     * Unlike the Float fields, these ints cannot be null and default to 0, so a stored 0 cannot be
     * told apart from a value that was never set.
     */
    private int heightInM,reviewStars;

    public userProfile() {
    }

    /**
     * The 33 parameters are grouped by type in field declaration order: strings, then lists,
     * Dates, booleans, Floats and ints. Two arguments of the same type can be swapped without a
     * compile error, so callers must follow this order exactly.
     */
    public userProfile(String UID, String age, String device_model, String displayName, String distanceUnit, String fastingFamiliarity, String fastingGoal, String gender, String heightUnit, String hungerTiming, String memberShip, String platform, String premiumType, String profilePic, String signupMethod, String timeZone, String waterUnit, String weightUnit, List<String> achivePreference, List<String> dietPreference, Date appStartDate, Date premiumEnd, Date premiumStart, boolean fitnessTracker, boolean premiumStatus, boolean weightLossMileStone, Float goalWeightInKg, Float goalWeightInLb, Float heightInFtInch, Float startWeightInKg, Float startWeightInLb, int heightInM, int reviewStars) {
        this.UID = UID;
        this.age = age;
        this.device_model = device_model;
        this.displayName = displayName;
        this.distanceUnit = distanceUnit;
        this.fastingFamiliarity = fastingFamiliarity;
        this.fastingGoal = fastingGoal;
        this.gender = gender;
        this.heightUnit = heightUnit;
        this.hungerTiming = hungerTiming;
        this.memberShip = memberShip;
        this.platform = platform;
        this.premiumType = premiumType;
        this.profilePic = profilePic;
        this.signupMethod = signupMethod;
        this.timeZone = timeZone;
        this.waterUnit = waterUnit;
        this.weightUnit = weightUnit;
        this.achivePreference = achivePreference;
        this.dietPreference = dietPreference;
        this.appStartDate = appStartDate;
        this.premiumEnd = premiumEnd;
        this.premiumStart = premiumStart;
        this.fitnessTracker = fitnessTracker;
        this.premiumStatus = premiumStatus;
        this.weightLossMileStone = weightLossMileStone;
        this.goalWeightInKg = goalWeightInKg;
        this.goalWeightInLb = goalWeightInLb;
        this.heightInFtInch = heightInFtInch;
        this.startWeightInKg = startWeightInKg;
        this.startWeightInLb = startWeightInLb;
        this.heightInM = heightInM;
        this.reviewStars = reviewStars;
    }

    public String getUID() {
        return UID;
    }

    /**
     * Any string, including null, is accepted; nothing here enforces uniqueness or a format.
     */
    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getFastingFamiliarity() {
        return fastingFamiliarity;
    }

    public void setFastingFamiliarity(String fastingFamiliarity) {
        this.fastingFamiliarity = fastingFamiliarity;
    }

    public String getFastingGoal() {
        return fastingGoal;
    }

    public void setFastingGoal(String fastingGoal) {
        this.fastingGoal = fastingGoal;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getHungerTiming() {
        return hungerTiming;
    }

    public void setHungerTiming(String hungerTiming) {
        this.hungerTiming = hungerTiming;
    }

    public String getMemberShip() {
        return memberShip;
    }

    public void setMemberShip(String memberShip) {
        this.memberShip = memberShip;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSignupMethod() {
        return signupMethod;
    }

    public void setSignupMethod(String signupMethod) {
        this.signupMethod = signupMethod;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getWaterUnit() {
        return waterUnit;
    }

    public void setWaterUnit(String waterUnit) {
        this.waterUnit = waterUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public List<String> getAchivePreference() {
        return achivePreference;
    }

    /**
     * The list itself is kept, not a copy; passing null stores null, and getAchivePreference will
     * then return null.
     */
    public void setAchivePreference(List<String> achivePreference) {
        this.achivePreference = achivePreference;
    }

    public List<String> getDietPreference() {
        return dietPreference;
    }

    public void setDietPreference(List<String> dietPreference) {
        this.dietPreference = dietPreference;
    }

    public Date getAppStartDate() {
        return appStartDate;
    }

    public void setAppStartDate(Date appStartDate) {
        this.appStartDate = appStartDate;
    }

    public Date getPremiumEnd() {
        return premiumEnd;
    }

    public void setPremiumEnd(Date premiumEnd) {
        this.premiumEnd = premiumEnd;
    }

    public Date getPremiumStart() {
        return premiumStart;
    }

    public void setPremiumStart(Date premiumStart) {
        this.premiumStart = premiumStart;
    }

    public boolean isFitnessTracker() {
        return fitnessTracker;
    }

    public void setFitnessTracker(boolean fitnessTracker) {
        this.fitnessTracker = fitnessTracker;
    }

    /**
     * The boolean getter uses the is prefix plus the full field name, giving isPremiumStatus
     * rather than isPremium.
     */
    public boolean isPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(boolean premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public boolean isWeightLossMileStone() {
        return weightLossMileStone;
    }

    public void setWeightLossMileStone(boolean weightLossMileStone) {
        this.weightLossMileStone = weightLossMileStone;
    }

    public Float getGoalWeightInKg() {
        return goalWeightInKg;
    }

    /**
     * This sets only the kg value; goalWeightInLb is not recalculated, so callers must update both
     * fields to keep them in step.
     */
    public void setGoalWeightInKg(Float goalWeightInKg) {
        this.goalWeightInKg = goalWeightInKg;
    }

    public Float getGoalWeightInLb() {
        return goalWeightInLb;
    }

    public void setGoalWeightInLb(Float goalWeightInLb) {
        this.goalWeightInLb = goalWeightInLb;
    }

    public Float getHeightInFtInch() {
        return heightInFtInch;
    }

    /**
     * This is independent of heightInM, which is an int; the class converts nothing between the
     * two height fields or the heightUnit string.
     */
    public void setHeightInFtInch(Float heightInFtInch) {
        this.heightInFtInch = heightInFtInch;
    }

    public Float getStartWeightInKg() {
        return startWeightInKg;
    }

    public void setStartWeightInKg(Float startWeightInKg) {
        this.startWeightInKg = startWeightInKg;
    }

    public Float getStartWeightInLb() {
        return startWeightInLb;
    }

    public void setStartWeightInLb(Float startWeightInLb) {
        this.startWeightInLb = startWeightInLb;
    }

    public int getHeightInM() {
        return heightInM;
    }

    public void setHeightInM(int heightInM) {
        this.heightInM = heightInM;
    }

    public int getReviewStars() {
        return reviewStars;
    }

    /**
     * No range is enforced, so negative or very large star counts are stored as given.
     */
    public void setReviewStars(int reviewStars) {
        this.reviewStars = reviewStars;
    }
}
