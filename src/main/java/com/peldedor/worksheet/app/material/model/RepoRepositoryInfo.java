/*
 * Serializable holder pairing a repository's numeric id with its display name.
 */
package com.peldedor.worksheet.app.material.model;

import java.io.Serializable;

public class RepoRepositoryInfo implements Serializable {
    /**
     * 仓库id
     */
    public int repoRepositoryId;
    /**
     * 仓库名称
     */
    public String repositoryName;
}
