package app.core;


/** Moved unchanged out of ProtectionDialogPresenter (an in-app dialog description copy; nobody uses it). */
public final class DialogInfo {
    public String title;
    public String message;
    public String positive;
    public String negative;
    public DialogText icon;
    public String link;
    public String footer;
    public String url;
    public int code;

    private DialogInfo() {}

    public DialogInfo(String title, String message, String positive, String negative, DialogText icon, String link,
                      String footer, String url, int code) {
      this.title = title;
      this.message = message;
      this.positive = positive;
      this.negative = negative;
      this.icon = icon;
      this.link = link;
      this.footer = footer;
      this.url = url;
      this.code = code;
    }
}
