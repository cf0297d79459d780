/*
 * Holds one row's three strings, set once in the constructor and afterwards only read through the
 * getters.
 */
package com.melnolin.mesogjuhet.Krijo_tregimin;

/**
 * One word of the search list: the Albanian word, its German word and the name of the German
 * word's audio in res/raw.
 */
public class Krijo_tregimin_name {
    private String shqip;
    private String gjermanisht;
    private String audio_gjermanisht;

    /**
     * Nothing is checked: a null Albanian or German word makes the adapter's filter throw when it
     * lowercases that word.
     */
    public Krijo_tregimin_name(String shqip, String gjermanisht, String audio_gjermanisht) {
        this.shqip = shqip;
        this.gjermanisht = gjermanisht;
        this.audio_gjermanisht = audio_gjermanisht;
    }

    public String getshqip() {
        return shqip;
    }

    public String getgjermanisht() {
        return gjermanisht;
    }

    public String getaudio_gjermanisht() {
        return audio_gjermanisht;
    }
}
