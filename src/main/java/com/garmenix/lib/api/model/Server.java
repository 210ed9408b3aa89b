/*
 * A playlist the user keeps on the backend: an Xtream server's address and login.
 */
package com.garmenix.lib.api.model;

/**
 * Holds a playlist's login. The constructor sets every field except id, and id has no setter, so a
 * Server built here has a null id.
 */
public class Server {
    private Long id;
    private String name;
    private String domain;
    private String username;
    private String password;

    /**
     * No argument is checked, so a null name, domain, username or password is stored as given.
     */
    public Server(String name, String domain, String username, String password) {
        this.name = name;
        this.domain = domain;
        this.username = username;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
