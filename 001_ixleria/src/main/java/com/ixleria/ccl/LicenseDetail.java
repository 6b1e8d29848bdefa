/*
 * Holds license information for display: counts of licensed and monitored servers, expiry details,
 * trial and permanent flags, the key text and service URLs. Values are set and read through plain
 * accessors; getNoOfInstances alone derives its value instead of returning a stored field.
 */
package com.ixleria.ccl;

import java.util.Date;

public class LicenseDetail
{
  /**
   * Stored as given; nothing in this class computes it from expiration.
   */
  private int daysToExpire;
  private int licensedServers;
  private int monitoredServers;
  private String comment;
  private String keyString;
  private Date expiration;
  private boolean isTrial;
  private boolean isPermanent;
  /**
   * Set independently of daysToExpire; this class applies no threshold of its own.
   */
  private boolean licenseAboutToExpire;
  private String repository;
  private int status;
  private String noOfInstances;
  /**
   * productId, RestURL and WebURL are public, so code can change them without going through the
   * setters.
   */
  public int productId;
  public String RestURL;
  public String WebURL;

  public String getComment()
  {
    return this.comment;
  }

  public int getDaysToExpire() {
    return this.daysToExpire;
  }

  public Date getExpiration() {
    return this.expiration;
  }

  public boolean isPermanent() {
    return this.isPermanent;
  }

  public boolean isTrial() {
    return this.isTrial;
  }

  public String getKeyString() {
    return this.keyString;
  }

  public boolean isLicenseAboutToExpire() {
    return this.licenseAboutToExpire;
  }

  public int getLicensedServers() {
    return this.licensedServers;
  }

  public int getMonitoredServers() {
    return this.monitoredServers;
  }

  public String getRepository() {
    return this.repository;
  }

  public int getStatus() {
    return this.status;
  }

  public void setComment(String comment)
  {
    this.comment = comment;
  }

  public void setDaysToExpire(int daysToExpire) {
    this.daysToExpire = daysToExpire;
  }

  public void setExpiration(Date expiration) {
    this.expiration = expiration;
  }

  public void setPermanent(boolean isPermanent) {
    this.isPermanent = isPermanent;
  }

  public void setTrial(boolean isTrial) {
    this.isTrial = isTrial;
  }

  public void setKeyString(String keyString) {
    this.keyString = keyString;
  }

  public void setLicenseAboutToExpire(boolean licenseAboutToExpire) {
    this.licenseAboutToExpire = licenseAboutToExpire;
  }

  public void setLicensedServers(int licensedServers) {
    this.licensedServers = licensedServers;
  }

  public void setMonitoredServers(int monitoredServers) {
    this.monitoredServers = monitoredServers;
  }

  public void setRepository(String repository) {
    this.repository = repository;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getProductId() {
    return this.productId;
  }

  public void setProductId(int productId)
  {
    this.productId = productId;
  }

  public String getRestURL()
  {
    return this.RestURL;
  }

  public void setRestURL(String restURL)
  {
    this.RestURL = restURL;
  }

  public String getWebURL()
  {
    return this.WebURL;
  }

  public void setWebURL(String webURL)
  {
    this.WebURL = webURL;
  }

  public String getNoOfInstances()
  {
    // Ignores the stored noOfInstances and builds the text from the two counts on each call; for
    // example, 3 monitored and 10 licensed gives "3 Of 10".
    return this.monitoredServers + " Of " + this.licensedServers;
  }

  public void setNoOfInstances(String noOfInstances)
  {
    this.noOfInstances = noOfInstances;
  }
}
