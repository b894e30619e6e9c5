// Android build step for Maven, run by gmavenplus in generate-sources (bindings: project, session, log).
//  1. explodes every resolved AAR into target/aar/<group>/<artifact>-<version>/ and swaps the artifact's
//     file for its classes.jar (plus libs/*.jar), so kotlinc, javac and surefire see the classes;
//  2. sanitizes library res/ for the API 29 framework that Debian's aapt2 links against;
//  3. aapt2 compile + link: app res (ids pinned from the app's hand-kept R.java via --stable-ids)
//     + all library res  ->  target/android/resources.ap_ (binary resources for Robolectric), R.txt;
//  4. writes R classes for every library package (fields = the library's own R.txt, values = the final
//     table) and full R classes for android.extraRPackages; the app package's R from aapt2 is dropped;
//  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
import java.security.MessageDigest
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def prop = { String k -> (session.userProperties[k] ?: project.properties[k])?.toString() }
File base = project.basedir
File appDir = base.canonicalFile
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File andDir = new File(target, 'android'); andDir.mkdirs()
File genR = new File(target, 'generated-sources/android-r')
String aapt2 = prop('aapt2')
String fwRes = prop('android.framework.res')
String appPkg = prop('app.package')
List<String> extraR = (prop('android.extraRPackages') ?: '').split(':').findAll { it }
File appRes = new File(appDir, 'src/main/res')
File appAssets = new File(appDir, 'src/main/assets')
File appManifest = new File(appDir, 'src/main/AndroidManifest.xml')
File appRJava = new File(appDir, 'src/main/java/' + appPkg.replace('.', '/') + '/R.java')
long t0 = System.currentTimeMillis()

def run = { List<String> cmd, File logFile = null ->
    def pb = new ProcessBuilder(cmd).redirectErrorStream(true)
    def p = pb.start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (logFile != null) logFile.text = out
    if (rc != 0) throw new RuntimeException("command failed (${rc}): ${cmd.take(3).join(' ')} ...\n${out.take(20000)}")
    return out
}
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

// ---------------------------------------------------------------- 1. AARs -> class path
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'; jarHandler.language = 'java'; jarHandler.addedToClasspath = true
def libs = []          // [name, pkg, dir, res, rtxt, assets, manifest]
def extraArtifacts = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File aar = a.file
    if (aar.name.endsWith('.jar')) return   // already swapped in this session
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.exploded')
    if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs(); unzip(aar, dir); stamp.text = aar.path
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) { a.file = classes; a.artifactHandler = jarHandler }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name - '.jar', a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extraArtifacts << x
    }
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = null
    if (mf.exists()) { def m = mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/; if (m.find()) pkg = m.group(1) }
    File res = new File(dir, 'res')
    boolean hasRes = res.isDirectory() && res.listFiles().any { it.isDirectory() && it.listFiles() }
    File rtxt = new File(dir, 'R.txt')
    File assets = new File(dir, 'assets')
    libs << [name: "${a.groupId}:${a.artifactId}:${a.version}", pkg: pkg, dir: dir, res: hasRes ? res : null,
             rtxt: (rtxt.exists() && rtxt.length() > 0) ? rtxt : null, assets: assets.isDirectory() ? assets : null,
             manifest: mf.exists() ? mf : null]
}
if (extraArtifacts) {
    def all = new LinkedHashSet(project.artifacts); all.addAll(extraArtifacts)
    project.resolvedArtifacts = all
}
project.addCompileSourceRoot(genR.path)
log.info("android: ${libs.size()} AARs on the class path (${libs.count { it.res }} with res, ${extraArtifacts.size()} libs/*.jar)")

// ---------------------------------------------------------------- fingerprint: skip aapt2 when nothing changed
def md = MessageDigest.getInstance('MD5')
def feed = { String s -> md.update(s.getBytes('UTF-8')) }
[aapt2, fwRes, appPkg, extraR.join(':'), prop('android.minSdk'), prop('android.targetSdk'),
 new File(project.basedir, 'build/android-prepare.groovy').lastModified().toString()].each { feed(it ?: '') }
libs.each { feed(it.name + it.dir.path) }
[appRes, appAssets].each { d -> if (d.isDirectory()) d.eachFileRecurse { f -> feed(f.path + f.lastModified() + f.length()) } }
[appManifest, appRJava].each { f -> feed(f.path + f.lastModified()) }
String fp = md.digest().encodeHex().toString()
File fpFile = new File(andDir, '.fingerprint')
File apk = new File(andDir, 'resources.ap_')
File mergedManifest = new File(andDir, 'AndroidManifest.xml')

if (fpFile.exists() && fpFile.text == fp && apk.exists() && genR.isDirectory()) {
    log.info('android: resources up to date')
} else {
    String manifestText
    if (appManifest.exists()) manifestText = appManifest.getText('UTF-8')
    else {
        log.warn("android: no ${appManifest}: using a minimal manifest for package ${appPkg}")
        manifestText = '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="' + appPkg + '">\n<application/>\n</manifest>\n'
    }
    if (!new File(fwRes).exists()) throw new RuntimeException("missing ${fwRes}: run build/setup.sh (apt-get install -y aapt android-framework-res)")
    // ------------------------------------------------------------ 2. framework public names (API 29)
    Set<String> fw = new HashSet<>()
    run(['aapt', 'dump', 'resources', fwRes]).eachLine { l ->
        def mm = l =~ /spec resource 0x\w+ android:(\w+)\/(\S+): flags=0x(\w+)/
        if (mm.find() && (Long.parseLong(mm.group(3), 16) & 0x40000000L)) fw << (mm.group(1) + '/' + mm.group(2))
    }
    def refPat = ~/([@?])\*?android:(?:(\w+)\/)?([A-Za-z0-9_.]+)/
    def refsOk = { String s ->
        def mm = refPat.matcher(s)
        while (mm.find()) {
            String t = mm.group(2) ?: 'attr'
            if (t == 'id' && s.contains('@+android:id')) continue
            if (!fw.contains(t + '/' + mm.group(3))) return false
        }
        return true
    }
    def removed = [:]
    def bump = { String k -> removed[k] = (removed[k] ?: 0) + 1 }
    // API 31+ system palette colors (@android:color/system_accent1_500, ...): keep the resource, use a grey
    def fixColors = { String s ->
        s.replaceAll(/@\*?android:color\/([A-Za-z0-9_]+)/) { all, n ->
            if (fw.contains('color/' + n)) return all
            bump('@android:color/system_* -> #FF808080'); return '#FF808080'
        }
    }
    def sanitize = { File src, File dst ->
        dst.deleteDir()
        // <macro> (aapt2 >= 4.1) is unknown to aapt2 2.19: expand @macro/x references, drop the definitions
        def macros = [:]
        src.eachFileRecurse { f ->
            if (f.isFile() && f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
            }
        }
        def expand = { String s ->
            for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
                s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
            }
            return s
        }
        if (macros) bump("<macro> expanded x${macros.size()}".toString())
        src.eachFileRecurse { f ->
            if (f.isDirectory()) return
            File o = new File(dst, src.toPath().relativize(f.toPath()).toString())
            o.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            String x = f.getText('UTF-8')
            if (macros) x = expand(x.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, ''))
            x = fixColors(x)
            String y
            if (f.parentFile.name.startsWith('values')) {
                y = x.replaceAll(/(?s)<attr\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest ->
                    if (fw.contains('attr/' + n)) return all
                    bump("attr android:${n}".toString()); return ''
                }
                y = y.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest ->
                    if (fw.contains('attr/' + n) && refsOk(all)) return all
                    bump("style item android:${n}".toString()); return ''
                }
                y = y.replaceAll(/(?s)<(\w+)(\s[^<>]*)?>([^<]*)<\/\1>/) { all, tag, attrs, body ->
                    if (refsOk(body)) return all
                    bump("value ${body.trim()}".toString()); return ''
                }
            } else {
                y = x.replaceAll(/\s([\w]+):(\w+)\s*=\s*"([^"]*)"/) { all, ns, n, v ->
                    if (ns == 'android' && !fw.contains('attr/' + n)) { bump("xml attr android:${n}".toString()); return '' }
                    if (!refsOk(v)) { bump("xml ref ${v}".toString()); return '' }
                    return all
                }
            }
            o.setText(y, 'UTF-8')
        }
    }

    // ------------------------------------------------------------ 3a. compile res (libraries cached per AAR)
    List<File> flats = []
    // Maven lists consumers before their dependencies; overlays go lowest priority first.
    libs.reverse().findAll { it.res }.each { lib ->
        File flat = new File(lib.dir, 'res.flat.zip')
        File st = new File(lib.dir, '.exploded')
        if (!flat.exists() || flat.lastModified() < st.lastModified() || flat.lastModified() < new File(project.basedir, 'build/android-prepare.groovy').lastModified()) {
            File clean = new File(lib.dir, 'res-sanitized')
            sanitize(lib.res, clean)
            run([aapt2, 'compile', '--dir', clean.path, '-o', flat.path])
        }
        flats << flat
    }
    if (removed) log.info("android: stripped from library res for the API 29 framework: " + removed.collect { k, v -> "${k} x${v}" }.sort().join('; '))
    File appFlat = new File(andDir, 'app-res.flat.zip')
    appFlat.delete()
    if (appRes.isDirectory() && appRes.listFiles()) {
        run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlat.path])
        flats << appFlat
    }

    // ------------------------------------------------------------ 3b. merged manifest (app + library components)
    String man = manifestText
    def comps = new LinkedHashMap<String, String>()
    def compPat = ~/(?s)<(activity-alias|activity|service|receiver|provider)\b([^>]*?)(\/>|>(.*?)<\/\1>)/
    def nameOf = { String attrs -> def mm = attrs =~ /android:name\s*=\s*"([^"]+)"/; mm.find() ? mm.group(1) : null }
    libs.findAll { it.manifest }.each { lib ->
        String t = lib.manifest.getText('UTF-8')
        def mm = compPat.matcher(t)
        while (mm.find()) {
            String whole = mm.group(0), attrs = mm.group(2)
            if (attrs.contains('tools:node="remove"')) continue
            String n = nameOf(attrs)
            if (n?.startsWith('.')) n = lib.pkg + n
            whole = whole.replaceAll(/\s+tools:\w+\s*=\s*"[^"]*"/, '').replace('${applicationId}', appPkg)
            if (n && comps.containsKey(n)) {
                // same component from several libraries (androidx.startup InitializationProvider): merge children
                String inner = (mm.group(4) ?: '').replaceAll(/\s+tools:\w+\s*=\s*"[^"]*"/, '')
                String prev = comps[n]
                if (prev.endsWith('/>')) prev = prev[0..-3] + '>' + '</' + mm.group(1) + '>'
                comps[n] = prev.replaceFirst('</' + mm.group(1) + '>$', java.util.regex.Matcher.quoteReplacement(inner + '</' + mm.group(1) + '>'))
            } else {
                comps[n ?: ('anon' + comps.size())] = whole
            }
        }
    }
    // the app's own declarations win
    comps.keySet().removeAll { k -> man.contains('"' + k + '"') }
    String inject = comps.values().join('\n')
    if (man =~ /<application\b[^>]*\/>/) man = man.replaceFirst(/(<application\b[^>]*?)\s*\/>/, '$1></application>')
    man = man.replace('</application>', inject + '\n</application>')
    mergedManifest.setText(man, 'UTF-8')

    // ------------------------------------------------------------ 3c. stable ids from the hand-kept R.java
    File ids = new File(andDir, 'stable-ids.txt')
    def sb = new StringBuilder()
    if (appRJava.exists()) {
        String type = null
        appRJava.eachLine('UTF-8') { l ->
            def c = l =~ /class\s+(\w+)\s*\{/
            if (c.find() && c.group(1) != 'R') type = c.group(1)
            def f = l =~ /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(-?(?:0x)?[0-9a-fA-F]+)\s*;/
            if (type && f.find()) {
                String v = f.group(2)
                long id = v.startsWith('0x') ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v)
                sb << "${appPkg}:${type}/${f.group(1)} = 0x${Long.toHexString(id & 0xffffffffL)}\n"
            }
        }
    }
    ids.text = sb.toString()

    // ------------------------------------------------------------ 3d. link
    File javaOut = new File(andDir, 'r-java'); javaOut.deleteDir(); javaOut.mkdirs()
    File rtxt = new File(andDir, 'R.txt')
    def cmd = [aapt2, 'link', '-I', fwRes, '--manifest', mergedManifest.path, '-o', apk.path,
               '--auto-add-overlay', '--no-version-vectors', '--stable-ids', ids.path,
               '--min-sdk-version', prop('android.minSdk'), '--target-sdk-version', prop('android.targetSdk'),
               '--java', javaOut.path, '--output-text-symbols', rtxt.path]
    if (extraR) cmd += ['--extra-packages', extraR.join(':')]
    libs.reverse().findAll { it.assets }.each { cmd += ['-A', it.assets.path] }
    if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
    flats.each { cmd += ['-R', it.path] }
    File cmdFile = new File(andDir, 'aapt2-link.args'); cmdFile.text = cmd.join('\n')
    run(cmd, new File(andDir, 'aapt2-link.log'))

    // ------------------------------------------------------------ 4. R classes
    genR.deleteDir(); genR.mkdirs()
    extraR.each { p ->
        String rel = p.replace('.', '/') + '/R.java'
        File f = new File(javaOut, rel)
        File o = new File(genR, rel); o.parentFile.mkdirs(); o.bytes = f.bytes
    }
    def finalSyms = [:]   // "javaType type name" -> value
    rtxt.eachLine('UTF-8') { l ->
        def p = l.split(' ', 4)
        if (p.length == 4) finalSyms[p[0] + ' ' + p[1] + ' ' + p[2]] = p[3]
    }
    def byPkg = new LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, String>>>()
    int missing = 0
    libs.findAll { it.rtxt && it.pkg && it.pkg != appPkg && !extraR.contains(it.pkg) }.each { lib ->
        def types = byPkg.computeIfAbsent(lib.pkg) { new LinkedHashMap() }
        lib.rtxt.eachLine('UTF-8') { l ->
            def p = l.split(' ', 4)
            if (p.length < 4 || p[1] == 'macro') return
            String key = p[0] + ' ' + p[1] + ' ' + p[2]
            String v = finalSyms[key]
            if (v == null && p[1] == 'styleable' && p[2].contains('_android_')) {
                // e.g. ColorStateListItem_android_lStar (attr unknown to API 29, stripped): point it at the
                // library's own same-named attr (ColorStateListItem_lStar) when the styleable has one
                v = finalSyms[p[0] + ' styleable ' + p[2].replace('_android_', '_')]
            }
            if (v == null) { missing++; v = p[0] == 'int[]' ? '{ }' : '0' }
            def fields = types.computeIfAbsent(p[1]) { new LinkedHashMap() }
            fields[p[2]] = (p[0] == 'int[]' ? 'int[] ' : 'int ') + p[2] + ' = ' + v
        }
    }
    byPkg.each { pkg, types ->
        def w = new StringBuilder("package ${pkg};\n\n/** Generated by build/android-prepare.groovy. */\npublic final class R {\n  private R() {}\n")
        types.each { type, fields ->
            w << "  public static final class ${type} {\n    private ${type}() {}\n"
            fields.values().each { w << "    public static ${it};\n" }
            w << "  }\n"
        }
        w << "}\n"
        File o = new File(genR, pkg.replace('.', '/') + '/R.java'); o.parentFile.mkdirs(); o.setText(w.toString(), 'UTF-8')
    }
    if (missing) log.warn("android: ${missing} library R.txt symbols not in the final table (emitted as 0)")
    // check the pinned ids
    int bad = 0
    ids.eachLine { l ->
        def mm = l =~ /:(\w+)\/(\w+) = (0x\w+)/
        if (mm.find()) {
            String v = finalSyms['int ' + mm.group(1) + ' ' + mm.group(2)]
            if (v != null && v != mm.group(3)) { bad++; log.warn("android: ${mm.group(1)}/${mm.group(2)} got ${v}, R.java says ${mm.group(3)}") }
        }
    }
    log.info("android: ${byPkg.size()} library R classes, ${extraR.size()} full R classes, pinned ids mismatching: ${bad}")
    fpFile.text = fp
}

// class paths as Maven will pass them (handy for running javac/kotlinc or an IDE by hand)
new File(andDir, 'classpath-compile.txt').text = project.compileClasspathElements.join(File.pathSeparator)
new File(andDir, 'classpath-test.txt').text = project.testClasspathElements.join(File.pathSeparator)

// ---------------------------------------------------------------- 5. Robolectric test config
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${mergedManifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPkg}\n"
log.info("android: prepared in ${System.currentTimeMillis() - t0} ms")
