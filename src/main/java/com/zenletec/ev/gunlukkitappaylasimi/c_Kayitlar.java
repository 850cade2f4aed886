/*
 * Holds one record of two ints, id and Unite, and two strings, Turkce and Ingilizce, each read and
 * written through a plain getter and setter with no checks.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

public class c_Kayitlar {
    private int id;
    private String Turkce;
    private String Ingilizce;
    private int Unite;

    public int getUnite() {
        return Unite;
    }

    public void setUnite(int unite) {
        Unite = unite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTurkce() {
        return Turkce;
    }

    public void setTurkce(String turkce) {
        Turkce = turkce;
    }

    public String getIngilizce() {
        return Ingilizce;
    }

    public void setIngilizce(String ingilizce) {
        Ingilizce = ingilizce;
    }


}
