/*
 * Pairs a Pet reference with an int state. They read null and 0 until their setters run.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class PetState implements Serializable {

    private Pet pet;
    private int state;

    public Pet getPet() {
        return pet;
    }

    public int getState() {
        return state;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }

    public void setState(int state) {
        this.state = state;
    }
}
