/*
 * Holds a global action's status flag and a hero string, with a no-argument constructor and bean
 * accessors, the shape Firestore object mapping needs.
 */
package com.velravex.imperium;

class GlobalAction {
    public boolean status;
    public String hero;

    public GlobalAction(){}

    GlobalAction(boolean status){
        this.status = status;
        // Set to the text "null", not a null reference.
        hero = "null";
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getHero() {
        return hero;
    }

    public void setHero(String hero) {
        this.hero = hero;
    }
}
