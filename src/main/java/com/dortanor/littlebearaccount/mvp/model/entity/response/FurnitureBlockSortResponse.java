/*
 * Pairs an int id with a name string; it has no other data or behaviour.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class FurnitureBlockSortResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
