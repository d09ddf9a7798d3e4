package config;

/**
 * Plain data holder whose public fields start as null or false until assigned.
 */
public class ConfigData {
  public String code;
  public String description;

  public Object extras;

  public boolean active;
  public boolean enabled;

  public String label;
  public String type;
  public String title;

  public Object payload;
}
