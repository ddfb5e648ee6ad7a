/*
 * Holds one content record as plain mutable fields: a numeric id, several single strings, text
 * groups made of a base value plus _f, _g and _s variants, four Stories lists, four further string
 * lists and a premium flag. A record is built either empty and then filled through setters, or in
 * one call through the all-fields constructor. No method validates, copies or transforms data, and
 * every accessor reads or writes exactly one field. The fields are package-private, so code in the
 * same package can also reach them without the accessors.
 */
package com.rennerel.fastingapp;

import java.util.List;

public class know_it_class {
    /**
     * Stored as a long, though the full constructor accepts only an int and widens it.
     */
    long id;
    /**
     * The base value and its three suffixed variants are independent; none falls back to another
     * when it is null.
     */
    String Description,Description_f,Description_g,Description_s ;
    String bigThumb;
    String collectionName;
    String collectiontype;
    String docid;
    String subcollectionName;
    String subtitle,subtitle_f,subtitle_g ,subtitle_s;
    String title,title_f,title_g,title_s;
    String type;
    String LandscapThumb;
    /**
     * All four lists are held by reference, so whoever supplied a list and this record see the
     * same changes.
     */
    List<String> Stories,Stories_f,Stories_g,Stories_s;
    /**
     * likeUserids, thumbDownids, thumbUpids and bookmarkUserids are separate lists, and nothing
     * here keeps them disjoint or free of duplicates.
     */
    List<String> likeUserids;
    List<String> thumbDownids;
    List<String> thumbUpids;
    List<String> bookmarkUserids;
    String rlink;
    /**
     * Stays false when the no-argument constructor is used.
     */
    boolean premium;


    /**
     * Leaves every reference field null, id at 0 and premium false, so getters return null for
     * anything not set afterwards.
     */
    public know_it_class(){

    }

    /**
     * Takes thirty values in the same order the fields are declared; many neighbouring arguments
     * are Strings or List<String>, so two swapped arguments still compile and the call order must
     * be checked by hand.
     */
    public know_it_class(int id,String description,String description_f,String description_g,String description_s,String bigThumb, String collectionName
                        ,String collectiontype,String docid,String subcollectionName,String subtitle,String subtitle_f,
                        String subtitle_g,String subtitle_s,String title,String title_f,String title_g,String title_s,String type,String landscapThumb,  List<String> Stories,List<String> Stories_f,
                         List<String> Stories_g,List<String> Stories_s,List<String> likeUserids,List<String> thumbDownids,
                         List<String> thumbUpids,List<String> bookmarkUserids,String rlink,boolean premium) {
        // Widens the int argument, so 42 is stored as 42L; ids beyond int range can only come
        // through setId.
        this.id = id;
        Description = description;
        Description_f = description_f;
        Description_g = description_g;
        Description_s = description_s;
        this.bigThumb = bigThumb;
        this.collectionName = collectionName;
        this.collectiontype = collectiontype;
        this.docid = docid;
        this.subcollectionName = subcollectionName;
        this.subtitle = subtitle;
        this.subtitle_f = subtitle_f;
        this.subtitle_g = subtitle_g;
        this.subtitle_s = subtitle_s;
        this.title = title;
        this.title_f = title_f;
        this.title_g = title_g;
        this.title_s = title_s;
        this.type = type;
        this.rlink = rlink;
        // The parameter landscapThumb differs in case from the field LandscapThumb, which is why
        // no this. prefix is needed, as with the Description fields.
        LandscapThumb = landscapThumb;
        // Each list is stored as the very object passed in, not a copy.
        this.Stories = Stories;
        this.Stories_f = Stories_f;
        this.Stories_g = Stories_g;
        this.Stories_s = Stories_s;
        this.likeUserids=likeUserids;
        this.thumbDownids=thumbDownids;
        this.thumbUpids=thumbUpids;
        this.bookmarkUserids=bookmarkUserids;
        this.premium=premium;

    }

    public long getId() {
        return id;
    }

    /**
     * Accepts the full long range, unlike the constructor.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns null if never set; it does not substitute any of the suffixed variants.
     */
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDescription_f() {
        return Description_f;
    }

    public void setDescription_f(String description_f) {
        Description_f = description_f;
    }

    public String getDescription_g() {
        return Description_g;
    }

    public void setDescription_g(String description_g) {
        Description_g = description_g;
    }

    public String getDescription_s() {
        return Description_s;
    }

    public void setDescription_s(String description_s) {
        Description_s = description_s;
    }

    public String getBigThumb() {
        return bigThumb;
    }

    public void setBigThumb(String bigThumb) {
        this.bigThumb = bigThumb;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectiontype() {
        return collectiontype;
    }

    public void setCollectiontype(String collectiontype) {
        this.collectiontype = collectiontype;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getSubcollectionName() {
        return subcollectionName;
    }

    public void setSubcollectionName(String subcollectionName) {
        this.subcollectionName = subcollectionName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle_f() {
        return subtitle_f;
    }

    public void setSubtitle_f(String subtitle_f) {
        this.subtitle_f = subtitle_f;
    }

    public String getSubtitle_g() {
        return subtitle_g;
    }

    public void setSubtitle_g(String subtitle_g) {
        this.subtitle_g = subtitle_g;
    }

    public String getSubtitle_s() {
        return subtitle_s;
    }

    public void setSubtitle_s(String subtitle_s) {
        this.subtitle_s = subtitle_s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_f() {
        return title_f;
    }

    public void setTitle_f(String title_f) {
        this.title_f = title_f;
    }

    public String getTitle_g() {
        return title_g;
    }

    public void setTitle_g(String title_g) {
        this.title_g = title_g;
    }

    public String getTitle_s() {
        return title_s;
    }

    public void setTitle_s(String title_s) {
        this.title_s = title_s;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLandscapThumb() {
        return LandscapThumb;
    }

    public void setLandscapThumb(String landscapThumb) {
        LandscapThumb = landscapThumb;
    }

    /**
     * Returns the stored list itself, so a caller's add or remove changes this record too.
     */
    public List<String> getStories() {
        return Stories;
    }

    public void setStories(List<String> stories) {
        Stories = stories;
    }

    public List<String> getStories_f() {
        return Stories_f;
    }

    public void setStories_f(List<String> stories_f) {
        Stories_f = stories_f;
    }

    public List<String> getStories_g() {
        return Stories_g;
    }

    public void setStories_g(List<String> stories_g) {
        Stories_g = stories_g;
    }

    public List<String> getStories_s() {
        return Stories_s;
    }

    public void setStories_s(List<String> stories_s) {
        Stories_s = stories_s;
    }

    /**
     * The same shared-reference rule holds for this and the other id-list getters, and a list
     * never set comes back as null.
     */
    public List<String> getLikeUserids() {
        return likeUserids;
    }

    public void setLikeUserids(List<String> likeUserids) {
        this.likeUserids = likeUserids;
    }

    public List<String> getThumbDownids() {
        return thumbDownids;
    }

    public void setThumbDownids(List<String> thumbDownids) {
        this.thumbDownids = thumbDownids;
    }

    public List<String> getThumbUpids() {
        return thumbUpids;
    }

    public void setThumbUpids(List<String> thumbUpids) {
        this.thumbUpids = thumbUpids;
    }

    public List<String> getBookmarkUserids() {
        return bookmarkUserids;
    }

    public void setBookmarkUserids(List<String> bookmarkUserids) {
        this.bookmarkUserids = bookmarkUserids;
    }

    public String getRlink() {
        return rlink;
    }

    public void setRlink(String rlink) {
        this.rlink = rlink;
    }

    /**
     * Returns false unless true was given to the constructor or to setPremium.
     */
    public boolean getPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
