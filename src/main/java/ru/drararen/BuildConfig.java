package ru.drararen;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "ru.drararen";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodGms";

  public static final String FLAVOR_ENV = "prod";

  public static final String FLAVOR_MS = "gms";

  public static final String MOBILE_SERVICE_NAME = "google";

  
  public static final int VERSION_CODE = 45;

  public static final String VERSION_NAME = "1.2.4";

  public static final String BASE_URL = "https://survey-app.example";
}
