// Stand-in for Project Wonder's ERMailFileAttachment: a file to attach to a mail.
package er.javamail;

import java.io.File;

public class ERMailFileAttachment {
  final File file;

  public ERMailFileAttachment(File file) {
    this.file = file;
  }
}
