/*
 * Reads the quiz file from the jar, splits it into lines and picks one line with a counter kept
 * through rms_counter under the key "counter", then splits that line at '@' into fields. The
 * constructor runs every step in order: advance and store the counter, read the resource, fill
 * TotalQues, then fill AfterSplit. SplitAns depends on questionIndex and TotalQues being set
 * first. The fields are static, so each new instance replaces the previous results.
 */
package Templet;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class PrepareQuiz {

    public MenuCanvas menuCanvas;
    /**
     * Holds at most 31 lines; a 32nd line in the file overflows the array.
     */
    public static String[] TotalQues = new String[31];
    public static String[] AfterSplit = new String[6];
    private String fileContent;
    int offset = 1;
    static int questionIndex=0;
    public PrepareQuiz() {
        
        String s = rms_counter.Get("counter");
        if(s.length() == 0){
            questionIndex = 0;
        }else{
           try{
               questionIndex = Integer.parseInt(s);
           }catch (NumberFormatException ex) {
               
           }
        }
        // Each construction moves one line further and wraps: a stored 29 becomes 30, which resets
        // to 0. If the stored text is not a number, the earlier static value is advanced instead.
        questionIndex = questionIndex+offset;
        if(questionIndex>=30){
            questionIndex=0;
        }
        rms_counter.Set("counter", ""+(questionIndex));
        fileContent = readResource("/res/files/quesans.txt");
        readLines(fileContent);
        AfterSplit = SplitAns(TotalQues);
    }

    private String readResource(String file) {
        String content = "";
        try {

            InputStream is = getClass().getResourceAsStream(file);
            StringBuffer sb = new StringBuffer();

            // The file is UTF-8, so a character may take several bytes.
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            char[] buf = new char[1];

            // Reads one character at a time, and append(char[]) adds that single-character buffer.
            while (reader.read(buf) != -1) {
                sb.append(buf);
            }
            is.close();
            content = sb.toString().trim();

        } catch (IOException ioe) {
            System.out.println("Error in file reading");
            ioe.printStackTrace();
        }
        return content;

    }

    public void readLines(String data) {
        int jj = 0;
        char ch;
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < data.length(); i++) {
            ch = data.charAt(i);
            // A newline ends a record and is kept in neither; the text after the last newline
            // is stored after the loop.
            if (ch == '\n') {
                TotalQues[jj] = sb.toString();
                jj++;
                sb.delete(0, sb.length());
            } else {
                sb.append(ch);
            }
        }
        // Empty data stores one empty record at index 0. Because the content was trimmed, a
        // trailing newline leaves no empty last record.
        TotalQues[jj] = sb.toString();
    }

    public String[] SplitAns(String[] Listarray) {
        String tokens = "@";
        // A line such as "Q@A@B" gives {"Q","A","B"}, and a line without '@' gives a single
        // element.
        String strToSplit = Listarray[questionIndex];
        Vector v = new Vector();
        int index = strToSplit.indexOf(tokens);
        while (index >= 0) {
            v.addElement(strToSplit.substring(0, index));
            strToSplit = strToSplit.substring(index + tokens.length());
            index = strToSplit.indexOf(tokens);
        }
        v.addElement(strToSplit);
        String result[] = new String[v.size()];
        if (v.size() > 0) {
            for (int i = 0; i < v.size(); i++) {
                
                result[i] = (String) v.elementAt(i);
            }
        }
        return result;
    }
}
