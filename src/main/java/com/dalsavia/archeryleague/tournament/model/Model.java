/*
 * Base record for the model types: a numeric id, a second number called ident, a name and an int
 * status code, all plain fields. Subclasses change status through setStatus, as Match.reset does.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Model {

    private int id;
    private int ident;
    private String name;
    private int status;

    public Model() {
    }

    public Model(String name) {
        this.name = name;
    }

    public Model(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
